/*
 * Binds the main_panel layout: a RelativeLayout root with a button row, a FlowLayout, a bottom
 * bar, a divider, left and right image buttons, a RecyclerView, a SwitchMultiButton and five
 * labels. inflate creates the tree, and bind walks the required ids in order. It returns one
 * holder with every field set, or throws NullPointerException naming the first id it could not
 * find. The root RelativeLayout is kept twice, as rootView for getRoot and as the public
 * rootLayout, and the constructor receives the same object for both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.SwitchMultiButton;
import com.pro.line.quran.flowlayout.FlowLayout;

public final class MainPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageButton rightButton;

  /**
   * Typed only as View, so a widget of any class that carries the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwitchMultiButton switchButton;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * Fifteen positional arguments, with several of the same type in a row. bind passes them by
   * position, so a reorder here must be mirrored there, or same-type views swap without a compile
   * error.
   */
  private MainPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonRow,
      @NonNull RelativeLayout bottomBar, @NonNull ImageButton rightButton, @NonNull View divider,
      @NonNull FlowLayout flowLayout, @NonNull ImageButton leftButton,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull SwitchMultiButton switchButton, @NonNull TextView labelFive,
      @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelThree,
      @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.bottomBar = bottomBar;
    this.rightButton = rightButton;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.leftButton = leftButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the root's layout_ params are applied only by whoever
    // adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it just below.
    View root = inflater.inflate(R.layout.main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from this block leaves id on the view that was absent.
    missingId: {
      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root is cast mid-sequence. A root that is not a RelativeLayout fails with
      // ClassCastException only if the five lookups before it succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.left_button;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // The view found must really be a SwitchMultiButton, or the assignment throws
      // ClassCastException instead of taking the missing-id path.
      SwitchMultiButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // rootLayout fills both the root parameter and the rootLayout parameter, so getRoot() and
      // the rootLayout field return the same view.
      return new MainPanelBinding(rootLayout, buttonRow, bottomBar, rightButton, divider, flowLayout,
          leftButton, recyclerView, rootLayout, switchButton, labelFive, labelFour, labelOne,
          labelThree, labelTwo);
    }
    // For example, if labelTwo is absent, id still holds R.id.labelTwo and the message ends with
    // that resource name; earlier lookups have all passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
