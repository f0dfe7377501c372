/*
 * Binds a RelativeLayout root and two TextViews. The layout resource differs from the one
 * PairTextRelativeBinding uses, but bind looks up the same two child IDs, so the same children
 * must exist in both layouts. inflate inflates detached, attaches when asked and calls bind. bind
 * either returns a binding with both fields set or throws a NullPointerException naming the first
 * absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class PairTextRelativeCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private PairTextRelativeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairTextRelativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters; the view is added to the
    // parent, if at all, just below.
    View root = inflater.inflate(2131558564, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairTextRelativeCardBinding bind(@NonNull View rootView) {
    int id;
    // Keeping the current ID in id lets the single throw below report whichever lookup broke out
    // of this block.
    missingId: {
      id = 2131362577;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362891;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast throws ClassCastException if the inflated
      // root is not a RelativeLayout.
      return new PairTextRelativeCardBinding((RelativeLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
