/*
 * Binds the framelayout_imagebutton layout, a FrameLayout root holding one ImageButton, to typed
 * fields. inflate produces the tree and passes its root to bind. bind casts the root, looks up the
 * close button and either builds the binding or throws naming the missing id. contentFrame and the
 * private root are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class ImageButtonFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentFrame;

  private ImageButtonFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the value passed to bind is
    // always the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.framelayout_imagebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonFrameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-FrameLayout root throws ClassCastException even
      // when the close button is present.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ImageButtonFrameBinding((FrameLayout) rootView, closeButton, contentFrame);
    }
    // Only one lookup can reach here, so the message always names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
