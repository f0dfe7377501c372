/*
 * Binds a NavigationView root to its header layout, expandable list and title text view. The class
 * offers only bind, so the caller must supply a root that already exists. bind searches for the
 * three ids in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.pro.line.quran.R;

public final class NavigationDrawerBinding {
    public final LinearLayout headerLayout;

    public final ExpandableListView listView;

    public final TextView titleView;

    public final NavigationView navigationView;

    private final NavigationView rootView;

    private NavigationDrawerBinding(NavigationView rootView, LinearLayout headerLayout,
            ExpandableListView listView, TextView titleView, NavigationView navigationView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.titleView = titleView;
        this.navigationView = navigationView;
    }

    /**
     * Requires rootView to be a NavigationView containing header_layout, list_view and
     * drawer_title. A child of the wrong type throws ClassCastException at its lookup.
     */
    public static NavigationDrawerBinding bind(View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.drawer_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast comes after the three lookups and leaves id unchanged. navigationView
            // and the stored rootView are the same object.
            NavigationView navigationView = (NavigationView) rootView;

            return new NavigationDrawerBinding((NavigationView) rootView, headerLayout, listView,
                    titleView, navigationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
