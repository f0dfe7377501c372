/*
 * Binds a layout whose root is a ScrollView to three TextViews, exposing the root also as the
 * scrollView field. inflate builds the tree and bind looks up the three text views in order,
 * throwing a NullPointerException with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding2 {
    private final ScrollView rootView;

    public final ScrollView scrollView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    private ScrollTextBinding2(ScrollView rootView,ScrollView scrollView,TextView firstText,TextView secondText,TextView thirdText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public ScrollView getRootView() {
        return rootView;
    }

    public static ScrollTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; addView attaches afterwards
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558510, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollTextBinding2 bind(View rootView) {
        int id;
        missingId: {
            // The root cast comes before any ID is assigned, so a wrong root type fails as
            // ClassCastException; the compiler still treats id as assigned below because every
            // break follows an assignment.
            ScrollView scrollView = (ScrollView) rootView;

            id = 2131362807;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362827;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362839;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as scrollView.
            return new ScrollTextBinding2((ScrollView) rootView,scrollView,firstText,secondText,thirdText);
        }
        // Reached only through a break, with id holding the text view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
