/*
 * Holds typed references to two text views inside a LinearLayout row. inflate creates the row and
 * passes it to bind, which resolves both children by id or throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding {
    private final LinearLayout rootView;
    public final TextView leftText;
    public final TextView rightText;

    private TwoTextBinding(LinearLayout rootView, TextView leftText, TextView rightText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558625, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if leftText is found but rightText is not, id was reassigned before the second
     * lookup, so the message names rightText's id rather than leftText's.
     */
    public static TwoTextBinding bind(View rootView) {
        int id;
        missingId: {
        id = 2131362774;
        TextView leftText = ViewBindings.findChildViewById(rootView, id);
        if (leftText == null) {
            break missingId;
        }

        id = 2131362783;
        TextView rightText = ViewBindings.findChildViewById(rootView, id);
        if (rightText == null) {
            break missingId;
        }

        // The cast requires the layout's root to be a LinearLayout. Otherwise it throws
        // ClassCastException after both lookups have succeeded.
        return new TwoTextBinding((LinearLayout) rootView, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
