/*
 * Exposes typed references to twenty-two required children of a page whose root is a ScrollView:
 * an app bar, text views, buttons and several container layouts. inflate creates the page and
 * hands its root to bind. bind looks up every child in a fixed order and stops at the first
 * missing one, reporting its resource name in a NullPointerException. The private constructor is
 * only called from bind, so every instance has all of its fields non-null. getRoot returns the
 * same ScrollView that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ScrollPageBinding {
    /**
     * Kept private and exposed only through getRoot, so callers cannot reach the root through a
     * field.
     */
    private final ScrollView rootView;

    public final AppBarLayout appBar;
    public final TextView headerText;
    public final Button confirmButton;
    public final RelativeLayout topLayout;
    public final RelativeLayout actionLayout;
    public final RelativeLayout searchLayout;
    public final RelativeLayout filterLayout;
    public final LinearLayout listLayout;
    public final LinearLayout progressLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout footerLayout;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton cancelButton;
    public final ImageButton moreButton;
    public final ImageButton refreshButton;
    public final ImageView iconImage;
    public final TextView line1Text;
    public final TextView line2Text;
    public final TextView line3Text;
    public final TextView line4Text;
    public final TextView line5Text;

    /**
     * The parameter order differs from the field declaration order, and bind passes arguments by
     * position. Several parameters share a type (six TextViews, five ImageButtons, four
     * RelativeLayouts, four LinearLayouts), so swapping two of the same type still compiles but
     * wires the wrong view to a field.
     */
    private ScrollPageBinding(ScrollView rootView, AppBarLayout appBar, ImageButton backButton,
            ImageButton forwardButton, TextView headerText, Button confirmButton,
            ImageButton cancelButton, RelativeLayout topLayout, ImageView iconImage,
            ImageButton moreButton, RelativeLayout actionLayout, LinearLayout listLayout,
            RelativeLayout searchLayout, RelativeLayout filterLayout, LinearLayout footerLayout,
            LinearLayout progressLayout, LinearLayout emptyLayout, ImageButton refreshButton,
            TextView line1Text, TextView line2Text, TextView line3Text, TextView line4Text,
            TextView line5Text) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.headerText = headerText;
        this.confirmButton = confirmButton;
        this.topLayout = topLayout;
        this.actionLayout = actionLayout;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.listLayout = listLayout;
        this.progressLayout = progressLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.cancelButton = cancelButton;
        this.moreButton = moreButton;
        this.refreshButton = refreshButton;
        this.iconImage = iconImage;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.line3Text = line3Text;
        this.line4Text = line4Text;
        this.line5Text = line5Text;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the addView below performs the actual
        // attachment, so a null parent with attachToParent set to true fails there.
        View root = inflater.inflate(2131558437, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All twenty-two children are required; there is no optional view that may be null. The order
     * of these lookups decides which id is reported when more than one view is missing.
     */
    public static ScrollPageBinding bind(View rootView) {
        int id;
        missingId: {
        id = 2131361871;
        // findChildViewById is generic, and the type declared on the left sets the cast. If the
        // view with this id is some other class, the assignment throws ClassCastException rather
        // than giving null.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            break missingId;
        }

        id = 2131361929;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            break missingId;
        }

        id = 2131361940;
        ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
        if (forwardButton == null) {
            break missingId;
        }

        id = 2131361943;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            break missingId;
        }

        id = 2131361944;
        // This is a Button, unlike the ImageButtons around it. If the layout changes this view's
        // class, this local, the field and the constructor parameter must change together, or the
        // cast fails.
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            break missingId;
        }

        id = 2131361946;
        ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            break missingId;
        }

        id = 2131362013;
        RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            break missingId;
        }

        id = 2131362213;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            break missingId;
        }

        id = 2131362368;
        ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
        if (moreButton == null) {
            break missingId;
        }

        id = 2131362415;
        RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionLayout == null) {
            break missingId;
        }

        id = 2131362418;
        // The four LinearLayout containers are looked up by id, unlike the root. None of them is
        // the ScrollView itself.
        LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
        if (listLayout == null) {
            break missingId;
        }

        id = 2131362423;
        RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            break missingId;
        }

        id = 2131362426;
        RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
        if (filterLayout == null) {
            break missingId;
        }

        id = 2131362438;
        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            break missingId;
        }

        id = 2131362447;
        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
        if (progressLayout == null) {
            break missingId;
        }

        id = 2131362460;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            break missingId;
        }

        id = 2131362466;
        ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
        if (refreshButton == null) {
            break missingId;
        }

        // Example for the five line texts: if the layout lacks the third one, the seventeen
        // earlier lookups and the first two line lookups succeed, the line3Text lookup returns
        // null, and id still holds the id assigned just before it, so the message names that view.
        id = 2131362737;
        TextView line1Text = ViewBindings.findChildViewById(rootView, id);
        if (line1Text == null) {
            break missingId;
        }

        id = 2131362741;
        TextView line2Text = ViewBindings.findChildViewById(rootView, id);
        if (line2Text == null) {
            break missingId;
        }

        id = 2131362763;
        TextView line3Text = ViewBindings.findChildViewById(rootView, id);
        if (line3Text == null) {
            break missingId;
        }

        id = 2131362764;
        TextView line4Text = ViewBindings.findChildViewById(rootView, id);
        if (line4Text == null) {
            break missingId;
        }

        id = 2131362788;
        TextView line5Text = ViewBindings.findChildViewById(rootView, id);
        if (line5Text == null) {
            break missingId;
        }

        // Arguments follow the constructor's parameter order, not the field order. The root cast
        // requires the layout's root to be a ScrollView.
        return new ScrollPageBinding((ScrollView) rootView, appBar, backButton, forwardButton,
                headerText, confirmButton, cancelButton, topLayout, iconImage, moreButton,
                actionLayout, listLayout, searchLayout, filterLayout, footerLayout, progressLayout,
                emptyLayout, refreshButton, line1Text, line2Text, line3Text, line4Text, line5Text);
        }
        // getResourceName turns the id into its full resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
