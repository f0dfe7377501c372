/*
 * Wraps an inflated drawer screen in one object whose final fields hold typed references to its
 * required views, so callers avoid repeated lookups. Both inflate overloads turn the layout
 * resource into a view tree and hand it to bind. bind looks up each child by ID in a fixed order,
 * stops at the first one it cannot find, and throws a NullPointerException carrying that ID's
 * resource name. The root itself must be a DrawerLayout; it is exposed through both getRootView
 * and the drawer field, and the toolbar panel is wrapped in its own TabsPagerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class MainDrawerBinding {
    private final DrawerLayout rootView;

    /**
     * Same object as rootView: bind casts the root instead of searching for it, so the layout's
     * top element is the drawer.
     */
    public final DrawerLayout drawer;

    public final AppBarLayout appBar;

    public final ImageButton menuButton;

    public final ImageButton searchButton;

    public final PagerTabStrip tabStrip;

    public final TextView titleText;

    /**
     * Nested binding for the included panel, built from the view found under its ID rather than a
     * plain view reference.
     */
    public final TabsPagerBinding toolbarPanel;

    public final CoordinatorLayout coordinator;

    public final RelativeLayout contentLayout;

    public final ViewPager viewPager;

    /**
     * Parameter order differs from field order, and the two ImageButton parameters share a type,
     * so swapped arguments would still compile; bind passes everything by position.
     */
    private MainDrawerBinding(DrawerLayout rootView,AppBarLayout appBar,ImageButton menuButton,ImageButton searchButton,DrawerLayout drawer,TextView titleText,PagerTabStrip tabStrip,TabsPagerBinding toolbarPanel,CoordinatorLayout coordinator,RelativeLayout contentLayout,ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.drawer = drawer;
        this.titleText = titleText;
        this.tabStrip = tabStrip;
        this.toolbarPanel = toolbarPanel;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    public DrawerLayout getRootView() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static MainDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // happens below through addView, which requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(2131558622, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainDrawerBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the missing
        // view's ID; only the first absent view in this order is reported, and later IDs are not
        // searched.
        missingId: {
            id = 2131361871;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = 2131361969;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = 2131361956;
            ImageButton searchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a DrawerLayout fails here with
            // ClassCastException, not with the missing-view exception below.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = 2131362354;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131362414;
            PagerTabStrip tabStrip = (PagerTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
                break missingId;
            }
            id = 2131362442;
            // Only the panel's root view is null-checked here. It is then passed to
            // TabsPagerBinding.bind, which resolves the panel's own children.
            View toolbarPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPanel == null) {
                break missingId;
            }
            TabsPagerBinding binding_toolbarPanel = TabsPagerBinding.bind(toolbarPanel);

            id = 2131362447;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }
            id = 2131362701;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362874;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new MainDrawerBinding((DrawerLayout) rootView,appBar,menuButton,searchButton,drawer,titleText,tabStrip,binding_toolbarPanel,coordinator,contentLayout,viewPager);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
