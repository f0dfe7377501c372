/*
 * Inflates or wraps the main layout and resolves eleven required child views under its
 * CoordinatorLayout root into final fields. Both inflate overloads end in bind, which walks the
 * ids in a fixed order and throws at the first absent one, naming it. The root itself is never
 * searched for; it is cast and stored twice, as rootView and as mainContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.CustomSearchView;
import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.customviews.smarttablayout.SmartTabLayout;

public final class MainScreenBinding2 {
  /**
   * Same instance as mainContent.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageButton eye;

  public final CustomSearchView searchView;

  public final ExpandableLayout searchViewLayout;

  public final ImageButton menuButton;

  public final RadioButton radioRead;

  public final CoordinatorLayout mainContent;

  public final RadioButton radioTranslation;

  public final SmartTabLayout tabs;

  public final RelativeLayout titleHolder;

  public final TextView title;

  public final ViewPager viewPager;

  private MainScreenBinding2(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageButton eye,
      CustomSearchView searchView, ExpandableLayout searchViewLayout, ImageButton menuButton,
      RadioButton radioRead, CoordinatorLayout mainContent, RadioButton radioTranslation,
      SmartTabLayout tabs, RelativeLayout titleHolder, TextView title, ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.eye = eye;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
    this.menuButton = menuButton;
    this.radioRead = radioRead;
    this.mainContent = mainContent;
    this.radioTranslation = radioTranslation;
    this.tabs = tabs;
    this.titleHolder = titleHolder;
    this.title = title;
    this.viewPager = viewPager;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MainScreenBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params during inflation; when attachToParent is true it must be
   * non-null, since the view is then added through addView.
   */
  public static MainScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainScreenBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup, so after a break it names the missing view; the lookups stop
    // at the first gap.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageButton eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewLayout;
      ExpandableLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.radioRead;
      RadioButton radioRead = ViewBindings.findChildViewById(rootView, id);
      if (radioRead == null) {
        break missingId;
      }

      // The cast sits between radioRead and radioTranslation, so a root that is not a
      // CoordinatorLayout throws ClassCastException here and a later missing id such as view_pager
      // is never reported.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.radioTranslation;
      RadioButton radioTranslation = ViewBindings.findChildViewById(rootView, id);
      if (radioTranslation == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The field is titleHolder but the id is title_holder, and likewise viewPager uses
      // view_pager, so search the layout by the id, not the field name.
      id = R.id.title_holder;
      RelativeLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // mainContent is passed twice, filling both rootView and the mainContent field.
      return new MainScreenBinding2(mainContent, appBarLayout, eye, searchView, searchViewLayout,
          menuButton, radioRead, mainContent, radioTranslation, tabs, titleHolder, title,
          viewPager);
    }
    // Turns the numeric id from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
