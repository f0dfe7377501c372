/*
 * Binds the prayer schedule screen, a CoordinatorLayout root holding an app bar, buttons, texts, a
 * RecyclerView, a ProgressBar, a PapanJadwal view and two included sub-layouts, to one object of
 * typed references. Both inflate overloads end in bind. bind walks 23 child IDs in a fixed order,
 * wraps the roots of the two includes in PrayerTimeBarBinding and PrayerScheduleBinding, and casts
 * the root itself for coordinator2. The first absent ID stops the walk with a NullPointerException
 * carrying that ID's resource name, so a returned binding has every looked-up view non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.jadwalshalat.PapanJadwal;

import androidx.viewbinding.ViewBindings;

public final class PrayerScheduleScreenBinding {
    /**
     * Private, but the same object is also public as coordinator2.
     */
    private final CoordinatorLayout rootView;

    public final FrameLayout frameContainer;

    public final AppBarLayout appBar;

    /**
     * Nested binding for the included header; its own children are resolved by
     * PrayerTimeBarBinding.bind, not by this class.
     */
    public final PrayerTimeBarBinding includedHeader;

    /**
     * Nested binding for the second include, resolved by PrayerScheduleBinding.bind from that
     * include's root view.
     */
    public final PrayerScheduleBinding includedSchedule;

    public final ImageButton buttonOne;

    public final ImageButton buttonTwo;

    public final CoordinatorLayout coordinator2;

    public final FrameLayout frameTwo;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final LinearLayout linearOne;

    public final LinearLayout linearTwo;

    public final LinearLayout linearThree;

    public final RelativeLayout relativeOne;

    public final RelativeLayout relativeTwo;

    public final RelativeLayout relativeThree;

    /**
     * PapanJadwal is a custom view class; bind only casts what the lookup returns, so the layout
     * element under this ID must be of that class.
     */
    public final PapanJadwal prayerBoard;

    public final TextView textOne;

    public final TextView subtitleText;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView titleText;

    /**
     * Twenty-five positional parameters in an order unlike the field order, including six
     * TextViews, three LinearLayouts and three RelativeLayouts; a swap between same-typed
     * arguments compiles silently, so edits must keep this list and the call in bind aligned.
     */
    private PrayerScheduleScreenBinding(CoordinatorLayout rootView,FrameLayout frameContainer,AppBarLayout appBar,PrayerTimeBarBinding includedHeader,ImageButton buttonOne,ImageButton buttonTwo,TextView titleText,TextView subtitleText,RecyclerView recyclerView,LinearLayout linearOne,ImageView imageView,RelativeLayout relativeOne,ProgressBar progressBar,RelativeLayout relativeTwo,CoordinatorLayout coordinator2,LinearLayout linearTwo,RelativeLayout relativeThree,PrayerScheduleBinding includedSchedule,LinearLayout linearThree,PapanJadwal prayerBoard,FrameLayout frameTwo,TextView textOne,TextView textTwo,TextView textThree,TextView textFour) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.appBar = appBar;
        this.includedHeader = includedHeader;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.linearOne = linearOne;
        this.imageView = imageView;
        this.relativeOne = relativeOne;
        this.progressBar = progressBar;
        this.relativeTwo = relativeTwo;
        this.coordinator2 = coordinator2;
        this.linearTwo = linearTwo;
        this.relativeThree = relativeThree;
        this.includedSchedule = includedSchedule;
        this.linearThree = linearThree;
        this.prayerBoard = prayerBoard;
        this.frameTwo = frameTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * Null parent: the root is neither given container layout params nor attached.
     */
    public static PrayerScheduleScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrayerScheduleScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent, if any, only supplies layout params; attaching
        // is done by addView below and needs a non-null parent.
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrayerScheduleScreenBinding bind(View rootView) {
        int id;
        // Every step assigns id before searching, so a break leaves id holding the ID that was not
        // found; nothing after that point is looked up.
        missingId: {
            id = 2131361867;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = 2131361871;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = 2131361919;
            // The include is only checked for presence as a plain View; its type and children are
            // left to PrayerTimeBarBinding.bind.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            PrayerTimeBarBinding binding_includedHeader = PrayerTimeBarBinding.bind(includedHeader);

            id = 2131361921;
            ImageButton buttonOne = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = 2131361941;
            ImageButton buttonTwo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = 2131361982;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131361992;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362006;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131362040;
            LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearOne == null) {
                break missingId;
            }
            id = 2131362213;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131362219;
            RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeOne == null) {
                break missingId;
            }
            id = 2131362242;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = 2131362244;
            RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeTwo == null) {
                break missingId;
            }
            // The root cast sits between lookups, so a root of the wrong type throws
            // ClassCastException only after the 13 earlier views were found.
            CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

            id = 2131362416;
            LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearTwo == null) {
                break missingId;
            }
            id = 2131362441;
            RelativeLayout relativeThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeThree == null) {
                break missingId;
            }
            id = 2131362443;
            // As with the header, only the include's root is checked here before
            // PrayerScheduleBinding.bind resolves the rest.
            View includedSchedule = ViewBindings.findChildViewById(rootView, id);
            if (includedSchedule == null) {
                break missingId;
            }
            PrayerScheduleBinding binding_includedSchedule = PrayerScheduleBinding.bind(includedSchedule);

            // Looked up after includedSchedule even though its field is declared earlier; only the
            // order in this method decides which missing ID gets reported.
            id = 2131362439;
            LinearLayout linearThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearThree == null) {
                break missingId;
            }
            id = 2131362444;
            PapanJadwal prayerBoard = (PapanJadwal) ViewBindings.findChildViewById(rootView, id);
            if (prayerBoard == null) {
                break missingId;
            }
            id = 2131362473;
            FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = 2131362726;
            TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131362778;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131362779;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131362792;
            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order position by position; the first
            // argument and coordinator2 are the same root object.
            return new PrayerScheduleScreenBinding((CoordinatorLayout) rootView,frameContainer,appBar,binding_includedHeader,buttonOne,buttonTwo,titleText,subtitleText,recyclerView,linearOne,imageView,relativeOne,progressBar,relativeTwo,coordinator2,linearTwo,relativeThree,binding_includedSchedule,linearThree,prayerBoard,frameTwo,textOne,textTwo,textThree,textFour);
        }
        // Reached only through a break; the resource name of the failing ID goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
