/*
 * Binds a layout with a LinearLayout root holding three image buttons, four row layouts and four
 * text views. inflate creates the tree without letting the inflater attach it, adds it to the
 * parent only when attachToParent is true, and then calls bind. bind casts the root first and then
 * finds every child by id in a fixed order. The first lookup that returns null leaves the labeled
 * block, and the id still held in id is reported through a NullPointerException. The constructor
 * receives the views by position, so the call at the end of bind must keep to its parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ToolbarButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * Not looked up: bind passes the root LinearLayout here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final TextView thirdText;

  /**
   * The parameters mix rows, texts and buttons in an order unlike the lookup order in bind, so
   * both must be changed together.
   */
  private ToolbarButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton firstButton,
      @NonNull TextView firstText, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout containerLayout, @NonNull TextView fourthText,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout secondRow,
      @NonNull TextView secondText, @NonNull ImageButton secondButton,
      @NonNull LinearLayout thirdRow, @NonNull ImageButton thirdButton,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.firstRow = firstRow;
    this.containerLayout = containerLayout;
    this.fourthText = fourthText;
    this.fourthRow = fourthRow;
    this.secondRow = secondRow;
    this.secondText = secondText;
    this.secondButton = secondButton;
    this.thirdRow = thirdRow;
    this.thirdButton = thirdButton;
    this.thirdText = thirdText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at the explicit addView, because the inflater
    // is told not to attach.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the one error path after this block; id keeps the value tried
    // last.
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362197;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362198;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362199;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362306;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131362307;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131362308;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131362309;
      LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // The four text lookups are the last ones in order, so a layout missing one of them gets
      // this far before failing.
      id = 2131362760;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362762;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362767;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362787;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Three ImageButtons, four row LinearLayouts and four TextViews travel by position; swapping
      // two of the same type still compiles but binds the wrong views.
      return new ToolbarButtonsBinding((LinearLayout) rootView, firstButton, firstText, firstRow,
          rootLayout, fourthText, fourthRow, secondRow, secondText, secondButton, thirdRow,
          thirdButton, thirdText);
    }
    // Resources.NotFoundException is thrown in place of the NullPointerException if the id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
