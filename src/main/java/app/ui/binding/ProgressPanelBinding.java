/*
 * Binds a panel layout with a LinearLayout root: a FrameLayout, two image buttons, a ProgressBar
 * and two text views. inflate builds the tree with attachToRoot false, adds it to the parent only
 * when attachToParent is true, and calls bind. bind finds each child by id in a fixed order; the
 * first lookup that returns null jumps past the constructor to an error path that throws a
 * NullPointerException with that id's resource name. Every field is final and filled once, so a
 * binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ProgressPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  /**
   * bind fills this with the root LinearLayout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * frameLayout comes second here although it is declared later among the fields; the call in bind
   * follows this parameter order.
   */
  private ProgressPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView is the only attach; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(2131558653, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPanelBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one failure exit; id keeps the value tried last, so the message names the
    // first child not found.
    missingId: {
      id = 2131362163;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362202;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362203;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout; the three lookups above have already run by then.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362470;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362735;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362766;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Two ImageButtons and two TextViews are passed by position, so swapping either pair would
      // compile but bind the wrong views.
      return new ProgressPanelBinding((LinearLayout) rootView, frameLayout, firstButton,
          secondButton, contentLayout, progressBar, subtitleText, titleText);
    }
    // An id unknown to the Resources raises Resources.NotFoundException here instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
