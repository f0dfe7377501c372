/*
 * Wraps a FrameLayout-rooted layout containing a Spinner, a ProgressBar, a LinearLayout container
 * and five texts in typed, final fields. inflate creates the tree and delegates to bind. bind
 * resolves the eight children one after another; at the first missing one, it abandons
 * construction and throws with that view's resource name. Callers reach the top view through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameSpinnerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  private FrameSpinnerBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull Spinner spinner, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.spinner = spinner;
    this.container = container;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, the view a caller attaches or sets as content; the child
    // fields all sit beneath it.
    return rootView;
  }

  @NonNull
  public static FrameSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater still generates the root's layout parameters even
    // though attachment is deferred to the addView call below.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameSpinnerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. With eight lookups, a
    // missing progressBar means id holds that view's ID when the exception is built.
    int id;
    missingId: {
      id = 2131361995;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131361997;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362268;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131362440;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362470;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362734;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362824;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362825;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast to FrameLayout fails with
      // ClassCastException when the layout's root is a different type.
      return new FrameSpinnerBinding((FrameLayout) rootView, labelText, valueText, spinner,
          container, progressBar, titleText, subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
