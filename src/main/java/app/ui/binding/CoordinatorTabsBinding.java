/*
 * Gives typed, non-null access to the views of the coordinator_tabs layout: an app bar, a
 * SmartTabLayout and a ViewPager under a CoordinatorLayout root. inflate builds the view tree and
 * hands it to bind. bind looks up each child id in turn and stops at the first one it cannot find,
 * throwing with that id's resource name; otherwise it returns one holder whose fields are all
 * final. The root is stored twice, as the private rootView returned by getRoot and as the public
 * coordinator field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.smarttablayout.SmartTabLayout;

public final class CoordinatorTabsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private CoordinatorTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull SmartTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes get LayoutParams from it;
    // attaching is left to the step below. With attachToParent true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.coordinator_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so leaving this labelled block by break leaves id
    // holding exactly the view that was not found.
    missingId: {
      id = R.id.tabs_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself is the coordinator. A root of another class throws ClassCastException
      // here, but only once the app bar lookup has passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CoordinatorTabsBinding((CoordinatorLayout) rootView, appBar, coordinator, tabLayout,
          viewPager);
    }
    // getResourceName turns the int id into its full resource name, so a missing view pager gives
    // a message ending in its view_pager entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
