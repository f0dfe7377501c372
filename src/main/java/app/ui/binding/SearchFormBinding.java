/*
 * Collects the views of the search_form layout, rooted at a LinearLayout, into final fields. These
 * include an app bar, three image buttons, two autocomplete fields, two edit fields, several
 * layouts and two text views. bind resolves them by id one after another, reuses the root as
 * contentLayout, and calls the private constructor only after every lookup has returned a view. If
 * any view is absent, it throws a NullPointerException carrying that view's resource name, and no
 * binding is created.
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

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.CustomAutoCompleteTextView;
import com.pro.line.quran.customviews.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final CustomAutoCompleteTextView firstAutoComplete;

  @NonNull
  public final CustomAutoCompleteTextView secondAutoComplete;

  @NonNull
  public final CustomEditText firstEdit;

  /**
   * Identical to the private root; getRootView and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomEditText secondEdit;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Private, so instances come only from bind, which has already checked every argument as
   * non-null; each field is final and set once here.
   */
  private SearchFormBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull ImageButton thirdButton, @NonNull CustomAutoCompleteTextView firstAutoComplete,
      @NonNull CustomAutoCompleteTextView secondAutoComplete, @NonNull CustomEditText firstEdit,
      @NonNull LinearLayout contentLayout, @NonNull CustomEditText secondEdit,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdButton = thirdButton;
    this.firstAutoComplete = firstAutoComplete;
    this.secondAutoComplete = secondAutoComplete;
    this.firstEdit = firstEdit;
    this.contentLayout = contentLayout;
    this.secondEdit = secondEdit;
    this.relativeLayout = relativeLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stays detached until the
   * caller adds it to a view hierarchy.
   */
  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent, even unattached, lets the root take layout params suited to
    // that parent, and addView then uses those params when attaching.
    View root = inflater.inflate(R.layout.search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.formFirstButton;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.formSecondButton;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // findChildViewById returns the first match in child order, so if more than one view below
      // the root carried R.id.button, the earliest of them would be bound here.
      id = R.id.button;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.firstAutoComplete;
      // Both autocomplete fields must be CustomAutoCompleteTextView instances; the cast fails with
      // ClassCastException if the layout holds another view type under these ids.
      CustomAutoCompleteTextView firstAutoComplete =
          (CustomAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstAutoComplete == null) {
        break missingId;
      }

      id = R.id.secondAutoComplete;
      CustomAutoCompleteTextView secondAutoComplete =
          (CustomAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondAutoComplete == null) {
        break missingId;
      }

      id = R.id.firstEdit;
      CustomEditText firstEdit = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      // The root is taken without a lookup or null check, because the search only visits views
      // below it; its place among the lookups does not change which id an error reports.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.second_edit;
      CustomEditText secondEdit = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new SearchFormBinding((LinearLayout) rootView, appBar, firstButton, secondButton,
          firstLayout, secondLayout, thirdButton, firstAutoComplete, secondAutoComplete, firstEdit,
          contentLayout, secondEdit, relativeLayout, firstText, secondText);
    }
    // Runs only after a break; with firstEdit missing, for instance, id equals R.id.firstEdit and
    // the message ends in id/firstEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
