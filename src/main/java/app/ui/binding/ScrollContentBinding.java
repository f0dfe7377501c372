/*
 * Binds a layout whose root is a MyScrollView to its FrameLayout and TextView children, with the
 * root also exposed as the scrollView field. bind looks up the two children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pro.line.quran.customviews.MyScrollView;

import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding {
    private final MyScrollView rootView;

    public final FrameLayout frameLayout;

    public final MyScrollView scrollView;

    public final TextView textView;

    private ScrollContentBinding(MyScrollView rootView,FrameLayout frameLayout,MyScrollView scrollView,TextView textView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    public MyScrollView getRootView() {
        return rootView;
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; addView attaches when
        // asked and needs a non-null parent.
        View root = inflater.inflate(2131558623, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362042;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            // Cast between the two lookups: a root that is not a MyScrollView throws
            // ClassCastException after the frame was found but before the text is searched.
            MyScrollView scrollView = (MyScrollView) rootView;

            id = 2131362843;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView and scrollView receive the same object.
            return new ScrollContentBinding((MyScrollView) rootView,frameLayout,scrollView,textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
