/*
 * Binds the activity_settings layout to typed fields using the same scheme as
 * ActivityAdvancedSettingsBinding. inflate builds the layout, optionally attaches it to a parent,
 * and hands the root to bind. bind looks up each required id in order, throws on the first missing
 * one, and otherwise calls the private constructor. It requires a smaller set of ids, and its
 * field names track those ids closely; for example, labelOne to labelThree map to label_one to
 * label_three, and panelThree maps to panel_three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.MyScrollView;
import com.pro.line.quran.customviews.SwitchButton;

public final class ActivitySettingsBinding {
    public final AppBarLayout appBar;

    /**
     * All public fields are final and, in any constructed instance, refer to views found under the
     * root. contentRoot is the root itself.
     */
    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final ImageButton backButton;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    public final LinearLayout sectionFive;

    /**
     * Not searched for: bind assigns the root cast to RelativeLayout, so contentRoot and getRoot()
     * are the same object.
     */
    public final RelativeLayout contentRoot;

    public final RelativeLayout panelOne;

    public final RelativeLayout panelTwo;

    /**
     * bind casts to MyScrollView and SwitchButton, so scroll_view, switch_one and switch_two must
     * be declared with those classes or subclasses of them.
     */
    public final MyScrollView scrollView;

    public final SwitchButton switchOne;

    public final SwitchButton switchTwo;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final RelativeLayout panelThree;

    public final TextView captionOne;

    public final TextView captionTwo;

    public final TextView captionThree;

    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind. It stores the arguments without checking them.
     */
    private ActivitySettingsBinding(RelativeLayout rootView, AppBarLayout appBar,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
            TextView fifthLabel, ImageButton backButton, LinearLayout sectionOne,
            LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour,
            LinearLayout sectionFive, RelativeLayout contentRoot, RelativeLayout panelOne,
            RelativeLayout panelTwo, MyScrollView scrollView, SwitchButton switchOne,
            SwitchButton switchTwo, TextView labelOne, TextView labelTwo, TextView labelThree,
            RelativeLayout panelThree, TextView captionOne, TextView captionTwo,
            TextView captionThree) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.backButton = backButton;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.contentRoot = contentRoot;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.scrollView = scrollView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.panelThree = panelThree;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
    }

    /**
     * Returns the root passed to bind, which is the same object as contentRoot.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root is left unattached, and the caller must add it.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // needs, while a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id, or ClassCastException if a found
     * view or the root has a different type from its field.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing. For example,
            // with second_label and panel_one both absent, the search stops at second_label and
            // only that name appears in the message.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.section_one;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.section_three;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.section_four;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.section_five;
            LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }

            // Casting the root does not change id. A root that is not a RelativeLayout throws
            // ClassCastException here, after the lookups above have passed.
            RelativeLayout contentRoot = (RelativeLayout) rootView;

            id = R.id.panel_one;
            RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = R.id.panel_two;
            RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switch_one;
            SwitchButton switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.switch_two;
            SwitchButton switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // panel_three is checked only after label_one to label_three, so a missing panel_three
            // is reported only when those three are present.
            id = R.id.panel_three;
            RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            id = R.id.caption_one;
            TextView captionOne = ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId;
            }

            id = R.id.caption_two;
            TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            id = R.id.caption_three;
            TextView captionThree = ViewBindings.findChildViewById(rootView, id);
            if (captionThree == null) {
                break missingId;
            }

            // Reached only when every lookup has passed. The root cast matches the one already
            // made for contentRoot.
            return new ActivitySettingsBinding((RelativeLayout) rootView, appBar, firstLabel,
                    secondLabel, thirdLabel, fourthLabel, fifthLabel, backButton, sectionOne,
                    sectionTwo, sectionThree, sectionFour, sectionFive, contentRoot, panelOne,
                    panelTwo, scrollView, switchOne, switchTwo, labelOne, labelTwo, labelThree,
                    panelThree, captionOne, captionTwo, captionThree);
        }
        // Reached only through a break. getResourceName expands the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means an instance with a null field is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
