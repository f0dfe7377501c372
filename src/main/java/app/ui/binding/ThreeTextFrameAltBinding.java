/*
 * Binds a FrameLayout root and three TextViews, using a different layout resource and different
 * second and third IDs than ThreeTextCardBinding while sharing its first ID. inflate inflates
 * detached, adds the root to the parent when asked and calls bind. bind looks the children up in
 * order and either returns a binding with all three set or throws a NullPointerException naming
 * the first missing view.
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

public final class ThreeTextFrameAltBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ThreeTextFrameAltBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextFrameAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the new FrameLayout instead of the parent;
    // attachment is done below if requested.
    View root = inflater.inflate(2131558500, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextFrameAltBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup so that the throw after this block names the child
    // that was actually missing.
    missingId: {
      id = 2131361988;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362485;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362486;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // All three children are present here; the cast requires the inflated root to be a
      // FrameLayout.
      return new ThreeTextFrameAltBinding((FrameLayout) rootView, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
