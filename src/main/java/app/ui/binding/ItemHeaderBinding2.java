/*
 * Binds the item_header layout, a LinearLayout root with one required title child, to typed
 * fields. inflate builds the layout, may attach it to a parent, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class ItemHeaderBinding2 {
    public final LinearLayout containerLayout;

    public final TextView titleView;

    private final LinearLayout rootView;

    private ItemHeaderBinding2(LinearLayout rootView, LinearLayout containerLayout,
            TextView titleView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHeaderBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderBinding2 bind(View rootView) {
        // The root is cast before the title lookup, so a root that is not a LinearLayout fails
        // with ClassCastException before a missing title can be reported. containerLayout and
        // getRoot() are the same object.
        LinearLayout containerLayout = (LinearLayout) rootView;
        // With a single required view no labeled block is needed, so the id is named directly in
        // the check and in the error message.
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.header_title);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.header_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemHeaderBinding2((LinearLayout) rootView, containerLayout, titleView);
    }
}
