/*
 * Wraps the framelayout_text layout, a FrameLayout root with a single TextView. Inflating goes
 * through inflate and then bind, or an existing root can go straight to bind. With only one
 * required child, bind checks it directly, with no shared id variable. contentFrame is the root
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView textView;

  /**
   * The parameters come in a different order from the fields: textView before contentFrame.
   */
  private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.textView = textView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind gets the inflated root. When attachToParent is true,
    // the root is added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.framelayout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // Only the frame_text child is required. If it is missing, the error below names that id.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.frame_text);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frame_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The lookup succeeded by this point, so a root of the wrong type fails with
    // ClassCastException rather than the missing-view message.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new FrameTextBinding((FrameLayout) rootView, textView, contentFrame);
  }
}
