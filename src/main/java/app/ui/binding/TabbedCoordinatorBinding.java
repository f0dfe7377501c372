/*
 * Binds a tabbed screen with a CoordinatorLayout root to its app bar, back button, tab layout,
 * content container, title and view pager. Both inflate overloads end in bind, which resolves each
 * child by ID in a fixed order and casts the root for the coordinator field. The first ID not
 * found ends bind with a NullPointerException naming that ID, so the layout must contain all six
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedCoordinatorBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, taken from the root cast rather than a lookup.
     */
    public final CoordinatorLayout coordinator;

    public final AppBarLayout appBar;

    public final ImageButton backButton;

    public final RelativeLayout contentLayout;
    public final TextView titleText;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Positional parameters in lookup order; only the coordinator and root share a type, and they
     * always receive the same object.
     */
    private TabbedCoordinatorBinding(CoordinatorLayout rootView,AppBarLayout appBar,ImageButton backButton,CoordinatorLayout coordinator,TabLayout tabLayout,RelativeLayout contentLayout,TextView titleText,ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * No parent: the root is neither attached nor given container layout params.
     */
    public static TabbedCoordinatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabbedCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false leaves attaching to the addView call below, which needs a non-null
        // parent.
        View root = inflater.inflate(2131558434, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabbedCoordinatorBinding bind(View rootView) {
        int id;
        // id is set before each search, so a break leaves it holding the ID of the view that was
        // not found.
        missingId: {
            id = 2131361871;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = 2131362192;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // A root that is not a CoordinatorLayout fails here with ClassCastException, after the
            // app bar and back button were already found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = 2131362644;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // MainDrawerBinding uses this same ID for its content layout, and the view pager ID
            // below is shared as well; each binding searches only under its own root.
            id = 2131362701;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362787;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362874;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }


            // The root cast at this point repeats the earlier one, so both rootView and
            // coordinator hold the same object.
            return new TabbedCoordinatorBinding((CoordinatorLayout) rootView,appBar,backButton,coordinator,tabLayout,contentLayout,titleText,viewPager);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
