/*
 * Binds a pager header layout with a RelativeLayout root to typed references for its two buttons,
 * two text views, three containers, tab strip and view pager. inflate builds the view tree and
 * passes it to bind, which resolves each required child by ID in a fixed order. The first child
 * not found ends the search with a NullPointerException naming its ID, so no child is optional: a
 * layout lacking any of the nine cannot be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

public final class PagerHeaderBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout relativeContainer;

    public final LinearLayout linearContainer;

    public final PagerTabStrip tabStrip;

    public final FrameLayout frameContainer;

    public final TextView firstText;

    public final ImageButton firstButton;

    public final TextView secondText;

    public final ImageButton secondButton;

    public final ViewPager viewPager;

    /**
     * Arguments arrive in bind's lookup order, not field order; with two ImageButton and two
     * TextView parameters, a swap would compile without error.
     */
    private PagerHeaderBinding(RelativeLayout rootView,ImageButton firstButton,ImageButton secondButton,RelativeLayout relativeContainer,LinearLayout linearContainer,PagerTabStrip tabStrip,FrameLayout frameContainer,TextView firstText,TextView secondText,ViewPager viewPager) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.relativeContainer = relativeContainer;
        this.linearContainer = linearContainer;
        this.tabStrip = tabStrip;
        this.frameContainer = frameContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static PagerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(2131558509, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PagerHeaderBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID that was not found;
        // later lookups are skipped.
        missingId: {
            id = 2131361967;
            ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131361978;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131362151;
            RelativeLayout relativeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }

            id = 2131362165;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }
            // MainDrawerBinding uses this same ID for its tab strip; each binding searches only
            // under its own root, so the two layouts do not collide.
            id = 2131362414;
            PagerTabStrip tabStrip = (PagerTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
                break missingId;
            }
            id = 2131362513;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362808;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362844;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362874;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }


            // The root is cast only here, after every child was found, so a root of the wrong type
            // shows up last, as a ClassCastException.
            return new PagerHeaderBinding((RelativeLayout) rootView,firstButton,secondButton,relativeContainer,linearContainer,tabStrip,frameContainer,firstText,secondText,viewPager);
        }
        // Converts the failing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
