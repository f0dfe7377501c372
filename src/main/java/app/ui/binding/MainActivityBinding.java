/*
 * Gathers the views of the main_activity layout: a DrawerLayout root with an app bar, header
 * buttons, a pager with its tab strip, several floating action buttons and a ViewStub. inflate
 * inflates the layout and calls bind. bind looks up each id in a fixed order, stops at the first
 * missing one, and hands the view under content_bind to TabsPagerBinding.bind for a nested
 * binding. Only after every lookup passes does the private constructor store the views.
 * drawerContent and the private root are the same DrawerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * This is the view found under the content id. It is distinct from the view under content_bind,
   * which is wrapped as contentBinding.
   */
  @NonNull
  public final View contentView;

  /**
   * A nested binding built from the view under content_bind. Its own fields come from
   * TabsPagerBinding, not from this class.
   */
  @NonNull
  public final TabsPagerBinding contentBinding;

  @NonNull
  public final DrawerLayout drawerContent;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final FloatingActionButton moreFab;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final PagerTabStrip tabStrip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FloatingActionButton shareFab;

  /**
   * This holds the ViewStub found during bind. The reference is fixed at bind time, so it does not
   * follow whatever later takes the stub's place.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order differs from the field declaration order. Each argument is assigned by
   * name below, so only the call in bind must match this list.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView logoView, @NonNull ImageButton menuButton,
      @NonNull ImageButton searchButton, @NonNull ImageButton backButton,
      @NonNull DrawerLayout drawerContent, @NonNull View contentView,
      @NonNull PagerTabStrip tabStrip, @NonNull TabsPagerBinding contentBinding,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout headerLayout,
      @NonNull FloatingActionButton addFab, @NonNull FloatingActionButton editFab,
      @NonNull FloatingActionButton shareFab, @NonNull TextView titleText,
      @NonNull FloatingActionButton moreFab, @NonNull ViewPager viewPager,
      @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.contentView = contentView;
    this.contentBinding = contentBinding;
    this.drawerContent = drawerContent;
    this.coordinatorLayout = coordinatorLayout;
    this.addFab = addFab;
    this.editFab = editFab;
    this.moreFab = moreFab;
    this.logoView = logoView;
    this.menuButton = menuButton;
    this.headerLayout = headerLayout;
    this.searchButton = searchButton;
    this.tabStrip = tabStrip;
    this.titleText = titleText;
    this.shareFab = shareFab;
    this.stubView = stubView;
    this.viewPager = viewPager;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent. This suits a root passed
    // straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the DrawerLayout root itself. Attaching by hand
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.list;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.slash;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A non-DrawerLayout root therefore passes the
      // first five lookups and then throws ClassCastException.
      DrawerLayout drawerContent = (DrawerLayout) rootView;

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tabstrip;
      PagerTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.content_bind;
      // The result is kept as a plain View because its only use is to feed TabsPagerBinding.bind
      // on the next line.
      View contentBind = ViewBindings.findChildViewById(rootView, id);
      if (contentBind == null) {
        break missingId;
      }
      // The nested bind runs right away. Any failure it raises propagates out of this method
      // before the remaining ids are checked.
      TabsPagerBinding contentBinding = TabsPagerBinding.bind(contentBind);

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.edit_fab;
      FloatingActionButton editFab = ViewBindings.findChildViewById(rootView, id);
      if (editFab == null) {
        break missingId;
      }

      id = R.id.share_fab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_fab;
      FloatingActionButton moreFab = ViewBindings.findChildViewById(rootView, id);
      if (moreFab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.stub;
      // The stub must still be in the tree when bind runs. Calling bind on a root whose stub has
      // already been inflated would fail here with the stub id.
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, appBarLayout, logoView, menuButton,
          searchButton, backButton, drawerContent, contentView, tabStrip, contentBinding,
          coordinatorLayout, headerLayout, addFab, editFab, shareFab, titleText, moreFab,
          viewPager, stubView);
    }
    // id names the first missing view in lookup order. For example, if share_fab is absent, the
    // message names share_fab even when main_fab or viewpager is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
