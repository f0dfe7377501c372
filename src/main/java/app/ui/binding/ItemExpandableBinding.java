/*
 * Binds the item_expandable layout, whose root is a LinearLayout, to five typed fields: an icon,
 * the root itself as contentLayout, an ExpandableLayout, a footer and a title. inflate builds the
 * layout and may attach it to a parent before calling bind. bind looks up each required id in
 * order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;

public final class ItemExpandableBinding {
    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final ExpandableLayout expandableLayout;

    public final LinearLayout footerLayout;

    public final TextView titleView;

    private final LinearLayout rootView;

    private ItemExpandableBinding(LinearLayout rootView, ImageView iconView,
            LinearLayout contentLayout, ExpandableLayout expandableLayout,
            LinearLayout footerLayout, TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.expandableLayout = expandableLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate form takes a parent. parent may be null when attachToParent is false, but
     * must be non-null when it is true, because addView is called on it.
     */
    public static ItemExpandableBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_expandable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemExpandableBinding bind(View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The root is taken as contentLayout without a lookup, so id still holds icon_view
            // here. A root that is not a LinearLayout throws ClassCastException at this cast,
            // after icon_view has been found.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.expandable_layout;
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // contentLayout and the root passed here are the same object, so getRoot() and
            // contentLayout refer to the same view.
            return new ItemExpandableBinding((LinearLayout) rootView, iconView, contentLayout,
                    expandableLayout, footerLayout, titleView);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
