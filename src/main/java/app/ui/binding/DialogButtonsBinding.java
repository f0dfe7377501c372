/*
 * Wraps a dialog layout with a LinearLayout root: a title, a message, a divider and a row holding
 * a negative and a positive button. inflate creates the tree without letting the inflater attach
 * it, optionally adds it to the parent, and then calls bind. bind resolves every child by id in a
 * fixed order and builds the instance only if all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and public, so callers
 * read the views directly after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Not a separate child: bind fills this with the root LinearLayout, so it is the same object as
   * getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  private DialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button negativeButton, @NonNull LinearLayout buttonRow,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull Button positiveButton, @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.buttonRow = buttonRow;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added at most once, by the explicit addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(2131558455, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out of this block it still
    // holds the id that failed, which the error message then reports.
    missingId: {
      id = 2131361994;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131362001;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the two button
      // lookups have already succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362263;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362440;
      LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131362811;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362787;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so this order must follow the
      // constructor's parameter list, not the order of the lookups above.
      return new DialogButtonsBinding((LinearLayout) rootView, negativeButton, buttonRow, rootLayout,
          messageText, positiveButton, divider, titleText);
    }
    // Resources.NotFoundException is thrown instead if the id does not resolve to a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
