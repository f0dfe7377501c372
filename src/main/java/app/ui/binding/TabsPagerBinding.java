/*
 * Wraps an already inflated tree whose root is a NavigationView, resolving a LinearLayout
 * container, a TabLayout and a ViewPager2 by resource ID. bind is the only entry point. It either
 * returns an instance with every field set or throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pro.line.quran.R;

public final class TabsPagerBinding {
  /**
   * Holds the root; it is the same object as navigationView, which is the root reference callers
   * can reach.
   */
  private final NavigationView rootView_;

  public final LinearLayout container;

  public final TabLayout tabLayout;

  public final NavigationView navigationView;

  public final ViewPager2 viewPager;

  private TabsPagerBinding(NavigationView rootView_, LinearLayout container, TabLayout tabLayout,
      NavigationView navigationView, ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.container = container;
    this.tabLayout = tabLayout;
    this.navigationView = navigationView;
    this.viewPager = viewPager;
  }

  /**
   * Nothing is inflated here; the caller supplies the tree, and only its children are searched for
   * the IDs.
   */
  public static TabsPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it; a root of another type throws
      // ClassCastException before view_pager is checked.
      NavigationView navigationView = (NavigationView) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabsPagerBinding((NavigationView) rootView, container, tabLayout, navigationView,
          viewPager);
    }
    // id holds the ID of the lookup that returned null, converted to its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
