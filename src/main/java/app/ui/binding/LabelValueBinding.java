/*
 * Holds typed references to a label text and a value text inside a LinearLayout row. inflate
 * creates the row and passes it to bind, which resolves both children by id or throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class LabelValueBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    public final TextView valueText;

    private LabelValueBinding(LinearLayout rootView, TextView labelText, TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LabelValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LabelValueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558626, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order: label first, then value. If both views are absent, the
     * message names the label's id because the label is checked first.
     */
    public static LabelValueBinding bind(View rootView) {
        int id;
        missingId: {
        id = 2131362727;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            break missingId;
        }

        id = 2131362750;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            break missingId;
        }

        // The root must be a LinearLayout; otherwise this cast throws ClassCastException, even
        // though both children were already found.
        return new LabelValueBinding((LinearLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
