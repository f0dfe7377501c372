/*
 * Holds typed references to the views of the activity_advanced_settings layout so callers read
 * fields instead of searching the tree. Instances come only from bind, which can be called on an
 * existing root or reached through an inflate overload that builds the layout first and may attach
 * it to a parent. bind looks up each required id in a fixed order and throws at the first one that
 * is absent. When all are present, it hands every view to the private constructor. Field names do
 * not follow the ids: labelTwo is bound to extra_label_one, and valueOne is bound to label_one.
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

/**
 * ActivitySettingsBinding also requires many of these ids, including app_bar, first_label,
 * section_one to section_five, panel_two, switch_two and label_one to label_three. Removing or
 * renaming one of them therefore affects both classes.
 */
public final class ActivityAdvancedSettingsBinding {
    /**
     * Every public field is final and set once by the constructor. In any constructed instance
     * each field refers to a view found under the root, so callers can use the fields without null
     * checks.
     */
    public final AppBarLayout appBar;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    public final TextView labelEleven;

    /**
     * findChildViewById is generic and its result is cast to the declared type when assigned in
     * bind. A view with the back_button id that is not an ImageButton therefore fails there with
     * ClassCastException.
     */
    public final ImageButton backButton;

    public final TextView labelTwelve;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final LinearLayout rowSeven;

    public final LinearLayout rowEight;

    public final LinearLayout rowNine;

    public final LinearLayout rowTen;

    public final LinearLayout rowEleven;

    /**
     * Unlike the other rows, rowTwelve is not searched for: it is the root view itself, so it and
     * getRoot() return the same object.
     */
    public final RelativeLayout rowTwelve;

    public final RelativeLayout rowThirteen;

    public final RelativeLayout rowFourteen;

    public final RelativeLayout rowFifteen;

    public final RelativeLayout rowSixteen;

    /**
     * bind casts to MyScrollView here and to SwitchButton for the switches, so the layout must
     * declare those classes, or subclasses of them, for these ids.
     */
    public final MyScrollView scrollView;

    public final SwitchButton switchOne;

    public final SwitchButton switchTwo;

    public final SwitchButton switchThree;

    public final SwitchButton switchFour;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    /**
     * panelOne is bound to panel_three, while rowFifteen holds panel_two.
     */
    public final RelativeLayout panelOne;

    public final TextView captionOne;

    public final TextView captionTwo;

    public final TextView captionThree;

    /**
     * The top of the bound tree, reachable from outside only through getRoot().
     */
    private final RelativeLayout rootView;

    /**
     * The constructor is private so that bind is the only way to build an instance. It only stores
     * its arguments and performs no checks, relying on bind to have verified every view first.
     */
    private ActivityAdvancedSettingsBinding(RelativeLayout rootView, AppBarLayout appBar,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
            TextView labelNine, TextView labelTen, TextView labelEleven, ImageButton backButton,
            TextView labelTwelve, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
            LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven,
            LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen,
            LinearLayout rowEleven, RelativeLayout rowTwelve, RelativeLayout rowThirteen,
            RelativeLayout rowFourteen, RelativeLayout rowFifteen, RelativeLayout rowSixteen,
            MyScrollView scrollView, SwitchButton switchOne, SwitchButton switchTwo,
            SwitchButton switchThree, SwitchButton switchFour, TextView valueOne,
            TextView valueTwo, TextView valueThree, TextView valueFour, RelativeLayout panelOne,
            TextView captionOne, TextView captionTwo, TextView captionThree) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.backButton = backButton;
        this.labelTwelve = labelTwelve;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.rowThirteen = rowThirteen;
        this.rowFourteen = rowFourteen;
        this.rowFifteen = rowFifteen;
        this.rowSixteen = rowSixteen;
        this.scrollView = scrollView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.panelOne = panelOne;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
    }

    /**
     * Returns the same RelativeLayout that bind received, which is also the object held in
     * rowTwelve.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout root's own layout parameters are not applied and
     * the root is left unattached. The caller must add it to a parent itself.
     */
    public static ActivityAdvancedSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent.addView is
     * called directly.
     */
    public static ActivityAdvancedSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout's own root rather than the
        // parent, while a non-null parent still supplies layout parameters. Attaching is done
        // explicitly below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_advanced_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws here, after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts a root that is already inflated. The root must be a RelativeLayout containing every
     * required id with the expected view type. Otherwise the method throws NullPointerException
     * for a missing view or ClassCastException for a wrong type.
     */
    public static ActivityAdvancedSettingsBinding bind(View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it. A
        // successful run never falls out of the block because it ends in a return.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first in the
            // sequence is reported. For example, if first_label and back_button are both absent,
            // the break at first_label leaves id equal to R.id.first_label, and only that name
            // appears in the message.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.extra_label_one;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.extra_label_two;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.extra_label_three;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.extra_label_four;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.third_label;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.extra_label_five;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.extra_label_six;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.extra_label_seven;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.section_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.extra_section_one;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.extra_section_two;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.extra_section_three;
            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.extra_section_four;
            LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = R.id.section_three;
            LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = R.id.extra_section_five;
            LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
            if (rowEight == null) {
                break missingId;
            }

            id = R.id.section_four;
            LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
            if (rowNine == null) {
                break missingId;
            }

            id = R.id.extra_section_six;
            LinearLayout rowTen = ViewBindings.findChildViewById(rootView, id);
            if (rowTen == null) {
                break missingId;
            }

            id = R.id.section_five;
            LinearLayout rowEleven = ViewBindings.findChildViewById(rootView, id);
            if (rowEleven == null) {
                break missingId;
            }

            // There is no lookup here and id is not updated; the root is cast directly. A root
            // that is not a RelativeLayout throws ClassCastException at this point, but only after
            // every lookup above has passed.
            RelativeLayout rowTwelve = (RelativeLayout) rootView;

            // Lookups resume for the remaining panels. A failure from here on still reports its
            // own id because each step sets id before searching.
            id = R.id.extra_panel_one;
            RelativeLayout rowThirteen = ViewBindings.findChildViewById(rootView, id);
            if (rowThirteen == null) {
                break missingId;
            }

            id = R.id.extra_panel_two;
            RelativeLayout rowFourteen = ViewBindings.findChildViewById(rootView, id);
            if (rowFourteen == null) {
                break missingId;
            }

            id = R.id.panel_two;
            RelativeLayout rowFifteen = ViewBindings.findChildViewById(rootView, id);
            if (rowFifteen == null) {
                break missingId;
            }

            id = R.id.extra_panel_three;
            RelativeLayout rowSixteen = ViewBindings.findChildViewById(rootView, id);
            if (rowSixteen == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.extra_switch_one;
            SwitchButton switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.extra_switch_two;
            SwitchButton switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            // switchThree is bound to switch_two, while switchOne, switchTwo and switchFour come
            // from the extra_switch ids.
            id = R.id.switch_two;
            SwitchButton switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = R.id.extra_switch_three;
            SwitchButton switchFour = ViewBindings.findChildViewById(rootView, id);
            if (switchFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.panel_three;
            RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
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

            // Reached only when every lookup has succeeded. The root is cast again for the
            // constructor. This is the same cast already made for rowTwelve, so it cannot fail
            // here.
            return new ActivityAdvancedSettingsBinding((RelativeLayout) rootView, appBar, labelOne,
                    labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight,
                    labelNine, labelTen, labelEleven, backButton, labelTwelve, rowOne, rowTwo,
                    rowThree, rowFour, rowFive, rowSix, rowSeven, rowEight, rowNine, rowTen,
                    rowEleven, rowTwelve, rowThirteen, rowFourteen, rowFifteen, rowSixteen,
                    scrollView, switchOne, switchTwo, switchThree, switchFour, valueOne, valueTwo,
                    valueThree, valueFour, panelOne, captionOne, captionTwo, captionThree);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
