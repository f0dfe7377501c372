/*
 * Binds a RelativeLayout root with five TextViews. The innerLayout field is not looked up by ID
 * but is the root itself, cast to RelativeLayout. inflate inflates the layout resource detached,
 * attaches on request and hands the root to bind. bind checks the five TextView IDs in order and
 * builds the binding only when all of them are found; otherwise it throws a NullPointerException
 * with the first missing resource name.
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

public final class RelativeFiveTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  /**
   * Refers to the same object as rootView, so changes made through either are seen through both.
   */
  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  private RelativeFiveTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull RelativeLayout innerLayout, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.innerLayout = innerLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeFiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(2131558560, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeFiveTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362374;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The root itself is taken as innerLayout, so this step never breaks out of the block and
      // needs no ID. A root that is not a RelativeLayout throws ClassCastException here, before
      // the remaining four lookups.
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = 2131362728;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362747;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362767;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362860;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // rootView and innerLayout are passed the same view; the five TextViews are all non-null at
      // this point.
      return new RelativeFiveTextBinding((RelativeLayout) rootView, firstText, innerLayout,
          secondText, thirdText, fourthText, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the TextView ID whose lookup failed, and the message reports its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
