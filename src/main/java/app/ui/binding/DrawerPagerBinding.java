/*
 * Binds the drawer_pager layout, whose root is a DrawerLayout, to typed fields, one of which is a
 * nested binding for an included sub-layout. inflate produces the tree, and bind resolves each
 * required view by id in a fixed order. bind stops at the first view not found and throws with its
 * resource name. A returned instance therefore holds a non-null reference in every field, and
 * contentDrawer is the same object as the private root.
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
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerPagerBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final DrawerLayout contentDrawer;

  @NonNull
  public final PagerTabStrip pagerTabStrip;

  /**
   * Nested binding for the included section, built by NavigationListBinding.bind from the view
   * found under R.id.includedBinding.
   */
  @NonNull
  public final NavigationListBinding includedBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private DrawerPagerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull ImageButton thirdButton, @NonNull DrawerLayout contentDrawer,
      @NonNull PagerTabStrip pagerTabStrip, @NonNull NavigationListBinding includedBinding,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.contentDrawer = contentDrawer;
    this.pagerTabStrip = pagerTabStrip;
    this.includedBinding = includedBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and never attaches, so the caller must add
   * getRootView() to a container itself.
   */
  @NonNull
  public static DrawerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent, not the new view; attaching
    // afterwards through addView keeps root pointing at the DrawerLayout that bind casts.
    View root = inflater.inflate(R.layout.drawer_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstButton;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, since findChildViewById only searches below the root; a
      // root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout contentDrawer = (DrawerLayout) rootView;

      id = R.id.pagerTabStrip;
      PagerTabStrip pagerTabStrip = (PagerTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      // Looked up as a plain View, because only its id is needed at this level; the nested bind
      // below resolves its inner views.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs after the null check, so NavigationListBinding.bind is never handed null; the nested
      // binding is stored, not the raw view.
      NavigationListBinding binding__includedBinding = NavigationListBinding.bind(includedBinding);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.pagerTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DrawerPagerBinding((DrawerLayout) rootView, appBar, firstButton, secondButton,
          thirdButton, contentDrawer, pagerTabStrip, binding__includedBinding, coordinatorLayout,
          relativeLayout, titleText, viewPager);
    }
    // Reached only through a break; id still holds the identifier of the failed lookup, e.g.
    // R.id.coordinatorLayout if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
