/*
 * Holds typed references to the views of the drawer_main layout, whose root is a DrawerLayout,
 * plus a nested TabsPagerBinding built for the inner_view child. Callers use an inflate overload,
 * or call bind on an existing tree. bind resolves every required id in a fixed sequence and either
 * returns a fully populated instance or throws naming the first missing id. The root is both the
 * private rootView returned by getRoot and the public drawer field, so the two refer to one
 * object, and every field is final after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.pro.line.quran.R;

public final class DrawerMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton buttonFour;

  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonThree;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final PagerTabStrip tabStrip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubTwo;

  /**
   * Binding for the subtree under inner_view, created during bind; views inside that subtree are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final TabsPagerBinding innerBinding;

  /**
   * The parameter order differs from the order of lookups in bind. Four ImageButtons and two
   * ViewStubs sit side by side, so a swapped argument at the call in bind still compiles. Keep
   * both lists matched by name.
   */
  private DrawerMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton buttonFour, @NonNull ImageButton buttonOne,
      @NonNull ImageButton buttonThree, @NonNull ImageButton buttonTwo,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout contentLayout,
      @NonNull DrawerLayout drawer, @NonNull PagerTabStrip tabStrip, @NonNull TextView titleText,
      @NonNull ViewPager viewPager, @NonNull ViewStub stubOne, @NonNull ViewStub stubTwo,
      @NonNull TabsPagerBinding innerBinding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonFour = buttonFour;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.drawer = drawer;
    this.tabStrip = tabStrip;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.stubOne = stubOne;
    this.stubTwo = stubTwo;
    this.innerBinding = innerBinding;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block, and id still holds that view's id for the
    // message after it.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView, so an id set on the root itself is not found
      // this way. A view that is found but has another class throws ClassCastException on
      // assignment, and never reaches the missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_four;
      ImageButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.button_one;
      ImageButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_three;
      ImageButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_two;
      ImageButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // The DrawerLayout root is taken without a lookup. A root of another class throws
      // ClassCastException here, after five ids have already been checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      PagerTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      // inner_view is looked up as a plain View and handed to TabsPagerBinding.bind, which
      // performs its own checks on it.
      id = R.id.inner_view;
      View innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }
      // Anything TabsPagerBinding.bind throws propagates out of this method unchanged.
      TabsPagerBinding innerBinding = TabsPagerBinding.bind(innerView);

      // In this layout the id main_content must be a CoordinatorLayout; the same id name is bound
      // as a LinearLayout in scroll_detail, so the class depends on the layout.
      id = R.id.main_content;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ViewStubs are captured before they are inflated. Once a stub is inflated it leaves the
      // hierarchy, so these fields go on pointing at the stub object and not at the view that
      // replaced it.
      id = R.id.stub_one;
      ViewStub stubOne = ViewBindings.findChildViewById(rootView, id);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stub_two;
      ViewStub stubTwo = ViewBindings.findChildViewById(rootView, id);
      if (stubTwo == null) {
        break missingId;
      }

      return new DrawerMainBinding((DrawerLayout) rootView, appBar, buttonFour, buttonOne,
          buttonThree, buttonTwo, coordinator, contentLayout, drawer, tabStrip, titleText, viewPager,
          stubOne, stubTwo, innerBinding);
    }
    // Reached only by break; for example, a missing stub_two leaves id at R.id.stub_two, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
