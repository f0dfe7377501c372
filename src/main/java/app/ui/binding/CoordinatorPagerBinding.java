/*
 * Holds typed references to the views of the coordinator_pager layout, so callers use fields
 * instead of repeated lookups. Each inflate call builds the view tree and hands its root to bind.
 * bind looks up every required child by id and only then calls the private constructor. If any
 * required view is absent, bind throws before an instance exists, so every field of a returned
 * binding is non-null.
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
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorPagerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final PagerTabStrip pagerTabStrip;

  /**
   * Same object as the private root; bind obtains it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private CoordinatorPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull ImageButton thirdButton, @NonNull PagerTabStrip pagerTabStrip,
      @NonNull CoordinatorLayout contentLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.pagerTabStrip = pagerTabStrip;
    this.contentLayout = contentLayout;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no parent-derived layout params and
   * comes back unattached.
   */
  @NonNull
  public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.coordinator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found and skips every later lookup.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches only below the root; a view found under this id but of another
      // class fails the cast with ClassCastException.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.button;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.pagerTabStrip;
      PagerTabStrip pagerTabStrip = (PagerTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      // The root needs no null check; if it is not a CoordinatorLayout, the cast throws
      // ClassCastException rather than the missing-view exception.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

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

      return new CoordinatorPagerBinding((CoordinatorLayout) rootView, appBar, firstButton,
          secondButton, thirdButton, pagerTabStrip, contentLayout, relativeLayout, titleText,
          viewPager);
    }
    // getResourceName turns the numeric id into its full name, so a missing pager tab strip yields
    // a message ending in id/pagerTabStrip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
