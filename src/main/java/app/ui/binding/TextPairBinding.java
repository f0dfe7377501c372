/*
 * Binds a layout with a LinearLayout root to its two TextViews. inflate builds the tree and bind
 * looks up both texts by ID in order, throwing a NullPointerException with the resource name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class TextPairBinding {
    private final LinearLayout rootView;

    public final TextView firstText;
    public final TextView secondText;

    private TextPairBinding(LinearLayout rootView,TextView firstText,TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Null parent, so the root is neither attached nor given container layout params.
     */
    public static TextPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558624, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextPairBinding bind(View rootView) {
        int id;
        // Each ID is stored before its lookup so that a break reports the one that failed.
        missingId: {
            id = 2131362064;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362686;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }


            // The LinearLayout cast runs only after both texts were found, so a wrong root type
            // surfaces here as ClassCastException.
            return new TextPairBinding((LinearLayout) rootView, firstText,secondText);

        }
		String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
