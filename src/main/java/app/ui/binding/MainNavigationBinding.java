/*
 * Binds the main_navigation layout: an app bar with menu, forward and overflow buttons and a
 * title, a bottom navigation bar, a banner container, two dividers, a main layout and a background
 * view, all under a RelativeLayout root. inflate builds the tree and passes it to bind, or bind
 * wraps an existing tree. bind checks eleven child ids in a fixed order and throws a
 * NullPointerException naming the first missing one. screenLayout is the root itself, not a
 * looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pro.line.quran.R;

public final class MainNavigationBinding {
  /**
   * This is the same object as screenLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final BottomNavigationView bottomNavigation;
  public final ImageButton menuButton;
  public final ImageButton forwardButton;
  public final FrameLayout bannerView;
  /**
   * Bound to the id overflow, which the search layouts in this package also use for their own
   * overflow buttons.
   */
  public final ImageButton overflowButton;
  public final View divider1;
  public final View divider2;
  public final RelativeLayout mainLayout;
  /**
   * An alias of the root RelativeLayout, not a separate child, so changes made through it affect
   * the root view.
   */
  public final RelativeLayout screenLayout;
  public final View mainBackground;
  public final TextView titleView;

  private MainNavigationBinding(RelativeLayout rootView, AppBarLayout appBar,
      BottomNavigationView bottomNavigation, ImageButton menuButton, ImageButton forwardButton,
      FrameLayout bannerView, ImageButton overflowButton, View divider1, View divider2,
      RelativeLayout mainLayout, RelativeLayout screenLayout, View mainBackground,
      TextView titleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.menuButton = menuButton;
    this.forwardButton = forwardButton;
    this.bannerView = bannerView;
    this.overflowButton = overflowButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.mainLayout = mainLayout;
    this.screenLayout = screenLayout;
    this.mainBackground = mainBackground;
    this.titleView = titleView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, as a full-screen content view.
   */
  public static MainNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False means the inflater never attaches the view; any attach is done by hand below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainNavigationBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: every break leaves id holding the lookup that just failed, for the message
    // built after the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The menu button is looked up by nav_menu_button.
      id = R.id.nav_menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A non-RelativeLayout root throws
      // ClassCastException at this point, before main_background and main_title are checked.
      RelativeLayout screenLayout = (RelativeLayout) rootView;

      id = R.id.main_background;
      View mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through screenLayout, so both fields
      // refer to one view.
      return new MainNavigationBinding((RelativeLayout) rootView, appBar, bottomNavigation,
          menuButton, forwardButton, bannerView, overflowButton, divider1, divider2, mainLayout,
          screenLayout, mainBackground, titleView);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
