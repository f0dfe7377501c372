/*
 * Wraps a header layout whose LinearLayout root also serves as its content layout, and holds typed
 * references to a summary text and a title text. inflate creates the tree and hands the root to
 * bind. bind fails fast with a NullPointerException naming the first required child it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView summaryText;
    public final TextView titleText;

    private ItemHeaderBinding(LinearLayout rootView, LinearLayout contentLayout,
            TextView summaryText, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is left
     * unattached.
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558518, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderBinding bind(View rootView) {
        int id;
        missingId: {
        id = 2131361873;
        TextView summaryText = ViewBindings.findChildViewById(rootView, id);
        if (summaryText == null) {
            break missingId;
        }

        // contentLayout is the root itself, not a child found by id, so both fields hold the same
        // object. This cast throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;

        id = 2131362716;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        return new ItemHeaderBinding((LinearLayout) rootView, contentLayout, summaryText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
