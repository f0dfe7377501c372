/*
 * Binds a page layout with a RelativeLayout root that also serves as its content layout. It holds
 * typed references to an app bar, thirteen image buttons, a bottom layout and seven text views.
 * inflate builds the tree and passes the root to bind. bind resolves twenty-two children by id in
 * a fixed order and, on the first miss, throws a NullPointerException carrying that view's
 * resource name. Only bind calls the private constructor, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarPageBinding {
    /**
     * contentLayout refers to this same object.
     */
    private final RelativeLayout rootView;

    public final AppBarLayout appBar;
    public final RelativeLayout contentLayout;
    public final ImageButton backButton;
    public final ImageButton searchButton;
    public final ImageButton menuButton;
    public final ImageButton shareButton;
    public final ImageButton bookmarkButton;
    public final ImageButton playButton;
    public final ImageButton nextButton;
    public final ImageButton previousButton;
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;
    public final ImageButton settingsButton;
    public final ImageButton helpButton;
    public final ImageButton closeButton;
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView pageText;
    public final TextView juzText;
    public final TextView hizbText;
    public final TextView suraText;
    public final TextView verseText;

    /**
     * Thirteen consecutive ImageButton parameters are filled by position from bind. Reordering
     * them here or in the call compiles cleanly but attaches click handling and state to the wrong
     * buttons.
     */
    private ToolbarPageBinding(RelativeLayout rootView, AppBarLayout appBar,
            RelativeLayout contentLayout, ImageButton backButton, ImageButton searchButton,
            ImageButton menuButton, ImageButton shareButton, ImageButton bookmarkButton,
            ImageButton playButton, ImageButton nextButton, ImageButton previousButton,
            ImageButton zoomInButton, ImageButton zoomOutButton, ImageButton settingsButton,
            ImageButton helpButton, ImageButton closeButton, RelativeLayout bottomLayout,
            TextView titleText, TextView subtitleText, TextView pageText, TextView juzText,
            TextView hizbText, TextView suraText, TextView verseText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.bookmarkButton = bookmarkButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.settingsButton = settingsButton;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pageText = pageText;
        this.juzText = juzText;
        this.hizbText = hizbText;
        this.suraText = suraText;
        this.verseText = verseText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ToolbarPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching happens in
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558436, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every child is required. A view missing from the layout stops the lookups at that point, and
     * later views are not searched.
     */
    public static ToolbarPageBinding bind(View rootView) {
        int id;
        missingId: {
        id = 2131361871;
        // The declared type sets the generic cast: a view under this id of another class throws
        // ClassCastException at this assignment.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            break missingId;
        }

        id = 2131361922;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            break missingId;
        }

        id = 2131361923;
        ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            break missingId;
        }

        id = 2131361924;
        ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
            break missingId;
        }

        id = 2131361925;
        ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            break missingId;
        }

        id = 2131361926;
        ImageButton bookmarkButton = ViewBindings.findChildViewById(rootView, id);
        if (bookmarkButton == null) {
            break missingId;
        }

        // The thirteen button lookups run in the same order as the constructor's parameters, so
        // the first missing button in that sequence is the one reported.
        id = 2131361927;
        ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
        if (playButton == null) {
            break missingId;
        }

        id = 2131361934;
        ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            break missingId;
        }

        id = 2131361935;
        ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
        if (previousButton == null) {
            break missingId;
        }

        id = 2131361936;
        ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
        if (zoomInButton == null) {
            break missingId;
        }

        id = 2131361937;
        ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
        if (zoomOutButton == null) {
            break missingId;
        }

        id = 2131361938;
        ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
        if (settingsButton == null) {
            break missingId;
        }

        id = 2131361939;
        ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
        if (helpButton == null) {
            break missingId;
        }

        // Example: if closeButton is the only missing view, the twelve button lookups before it
        // succeed, this one returns null, and the message names closeButton's id.
        id = 2131362192;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            break missingId;
        }

        // contentLayout is the root cast, not a child looked up by id. It cannot be missing, but
        // the cast throws ClassCastException if the root is not a RelativeLayout.
        RelativeLayout contentLayout = (RelativeLayout) rootView;

        id = 2131362700;
        RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            break missingId;
        }

        // The seven text views are resolved in sequence. Each one assigns id before its lookup, so
        // the error message always matches the view that failed.
        id = 2131362719;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = 2131362720;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = 2131362721;
        TextView pageText = ViewBindings.findChildViewById(rootView, id);
        if (pageText == null) {
            break missingId;
        }

        id = 2131362722;
        TextView juzText = ViewBindings.findChildViewById(rootView, id);
        if (juzText == null) {
            break missingId;
        }

        id = 2131362723;
        TextView hizbText = ViewBindings.findChildViewById(rootView, id);
        if (hizbText == null) {
            break missingId;
        }

        id = 2131362724;
        TextView suraText = ViewBindings.findChildViewById(rootView, id);
        if (suraText == null) {
            break missingId;
        }

        id = 2131362787;
        TextView verseText = ViewBindings.findChildViewById(rootView, id);
        if (verseText == null) {
            break missingId;
        }

        // The root cast here and the contentLayout cast above apply to the same object, so both
        // fields hold that RelativeLayout.
        return new ToolbarPageBinding((RelativeLayout) rootView, appBar, contentLayout, backButton,
                searchButton, menuButton, shareButton, bookmarkButton, playButton, nextButton,
                previousButton, zoomInButton, zoomOutButton, settingsButton, helpButton,
                closeButton, bottomLayout, titleText, subtitleText, pageText, juzText, hizbText,
                suraText, verseText);
        }
        // getResourceName yields the full resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
