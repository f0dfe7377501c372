/*
 * Binds a layout with a FrameLayout root to its LinearLayout container and four TextViews. inflate
 * builds the view tree and bind resolves each child by ID in a fixed order, throwing a
 * NullPointerException with the resource name of the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class QuranItemBinding {
    private final FrameLayout rootView;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Parameters follow bind's lookup order, not field order; four of them are TextViews, so
     * swapped arguments would still compile.
     */
    private QuranItemBinding(FrameLayout rootView,TextView titleText,TextView subtitleText,LinearLayout contentLayout,TextView labelText,TextView valueText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Null parent, no attachment: the root gets no container layout params.
     */
    public static QuranItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuranItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558508, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuranItemBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup so that a break leaves the failing ID in it.
        missingId: {
            id = 2131362002;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131362010;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131362440;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362812;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // PagerHeaderBinding uses this same ID for its secondText; lookups are scoped to this
            // root, so the layouts do not interfere.
            id = 2131362844;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }


            // The FrameLayout cast runs last, so a wrong root type fails as ClassCastException
            // only after all five children were found.
            return new QuranItemBinding((FrameLayout) rootView,titleText,subtitleText,contentLayout,labelText,valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
