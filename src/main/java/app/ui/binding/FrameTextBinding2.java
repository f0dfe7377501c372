/*
 * Binds a layout whose root FrameLayout doubles as contentFrame and holds one required TextView;
 * inflate creates the tree and bind resolves the text by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView textView;

  private FrameTextBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.textView = textView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558550, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding2 bind(@NonNull View rootView) {
    // contentFrame is the root itself, cast before any lookup. A root that is not a FrameLayout
    // therefore fails with ClassCastException even if the text view exists, and contentFrame and
    // rootView end up as the same object.
    FrameLayout contentFrame = (FrameLayout) rootView;

    int id;
    missingId: {
      // If this single lookup returns null, id still holds this ID and the exception names it.
      id = 2131362762;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FrameTextBinding2((FrameLayout) rootView, contentFrame, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
