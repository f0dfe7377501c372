/*
 * Wraps one inflated layout in an object that holds typed references to an expandable section and
 * two text views, so callers skip repeated id lookups. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and either returns the binding or throws a
 * NullPointerException naming the first child, in lookup order, that it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.customviews.ExpandableLayout;

public final class ExpandableItemBinding2 {
    private final LinearLayout rootView;
    public final ExpandableLayout expandableLayout;
    public final TextView titleText;
    public final TextView detailText;

    private ExpandableItemBinding2(LinearLayout rootView, ExpandableLayout expandableLayout,
            TextView titleText, TextView detailText) {
        this.rootView = rootView;
        this.expandableLayout = expandableLayout;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExpandableItemBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the parent supply layout params for the new
        // root. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpandableItemBinding2 bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the missing
        // view's id, and the code after the block turns that id into a name.
        missingId: {
        id = 2131362117;
        ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
        if (expandableLayout == null) {
            break missingId;
        }

        id = 2131362230;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = 2131362231;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            break missingId;
        }

        return new ExpandableItemBinding2((LinearLayout) rootView, expandableLayout, titleText,
                detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
