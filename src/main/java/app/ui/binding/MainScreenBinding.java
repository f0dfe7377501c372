/*
 * Binds a screen whose root is a DrawerLayout. The screen holds an app bar, three ImageButtons, a
 * PagerTabStrip, a CoordinatorLayout, a RelativeLayout, a title TextView and a ViewPager, plus a
 * nested include that is wrapped in its own NavigationDrawerBinding. The one-argument inflate
 * forwards to the three-argument form, which inflates detached, attaches on request and calls
 * bind. bind resolves children in a fixed order, casts the root for the drawer field and delegates
 * the nested view to NavigationDrawerBinding.bind. It throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public final class MainScreenBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PagerTabStrip tabStrip;

  @NonNull
  public final NavigationDrawerBinding toolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private MainScreenBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backButton, @NonNull ImageButton searchButton,
      @NonNull ImageButton menuButton, @NonNull DrawerLayout drawerLayout,
      @NonNull PagerTabStrip tabStrip, @NonNull NavigationDrawerBinding toolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.drawerLayout = drawerLayout;
    this.tabStrip = tabStrip;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout parameters and is left for
    // the caller to place, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here because attachToRoot is false;
    // attachment is done explicitly below.
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so an early exit leaves the failing ID in id for
    // the message below.
    missingId: {
      id = 2131361871;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361969;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131361957;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131361991;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // drawerLayout is the root itself, obtained by a cast rather than a lookup, so no ID is
      // checked for it. A root of any other type throws ClassCastException at this point, before
      // the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = 2131362414;
      PagerTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = 2131362442;
      // The nested view is fetched as a plain View because it is handed to another binding class
      // rather than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // NavigationDrawerBinding.bind runs before the lookups that follow. Any exception it throws
      // leaves this method immediately, so a fault inside the include is reported ahead of missing
      // views later in this list.
      NavigationDrawerBinding binding_toolbar = NavigationDrawerBinding.bind(toolbar);

      id = 2131362447;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131362701;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362816;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362874;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as drawerLayout.
      return new MainScreenBinding((DrawerLayout) rootView, appBar, backButton, searchButton,
          menuButton, drawerLayout, tabStrip, binding_toolbar, coordinatorLayout, contentLayout,
          titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing id to its resource name and reports it through a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
