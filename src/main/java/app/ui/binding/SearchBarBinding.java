/*
 * Binds a search screen layout whose LinearLayout root also serves as the bar layout, and holds
 * typed references to its app bar, buttons, input fields, text views and containers. inflate
 * creates the tree and passes the root to bind. bind resolves thirteen children by id, in an order
 * that differs from the field order, and throws a NullPointerException naming the first one
 * missing. Two inputs use custom view classes, so the layout must declare exactly those classes
 * for the generic lookups to cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.customviews.CustomAutoCompleteTextView;
import com.pro.line.quran.customviews.CustomEditText;

public final class SearchBarBinding {
    /**
     * The same object is also exposed as barLayout.
     */
    private final LinearLayout rootView;

    public final AppBarLayout appBar;
    public final LinearLayout barLayout;
    public final ImageButton backButton;
    public final EditText queryInput;
    public final ImageButton clearButton;
    /**
     * Lookup casts to this custom class, so a plain AutoCompleteTextView in the layout would throw
     * ClassCastException in bind.
     */
    public final CustomAutoCompleteTextView autoCompleteInput;
    public final TextView hintText;
    public final RelativeLayout resultLayout;
    public final TextView countText;
    public final LinearLayout chipLayout;
    public final LinearLayout suggestionLayout;
    public final ImageButton voiceButton;
    public final CustomEditText customInput;
    public final ImageButton searchButton;

    private SearchBarBinding(LinearLayout rootView, AppBarLayout appBar, LinearLayout barLayout,
            ImageButton backButton, EditText queryInput, ImageButton clearButton,
            CustomAutoCompleteTextView autoCompleteInput, TextView hintText,
            RelativeLayout resultLayout, TextView countText, LinearLayout chipLayout,
            LinearLayout suggestionLayout, ImageButton voiceButton, CustomEditText customInput,
            ImageButton searchButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.barLayout = barLayout;
        this.backButton = backButton;
        this.queryInput = queryInput;
        this.clearButton = clearButton;
        this.autoCompleteInput = autoCompleteInput;
        this.hintText = hintText;
        this.resultLayout = resultLayout;
        this.countText = countText;
        this.chipLayout = chipLayout;
        this.suggestionLayout = suggestionLayout;
        this.voiceButton = voiceButton;
        this.customInput = customInput;
        this.searchButton = searchButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558438, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout, since both the barLayout assignment and the
     * final constructor call cast it.
     */
    public static SearchBarBinding bind(View rootView) {
        int id;
        missingId: {
        id = 2131361871;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            break missingId;
        }

        id = 2131361928;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            break missingId;
        }

        id = 2131361976;
        ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            break missingId;
        }

        // The lookups do not follow the field order. If clearButton and voiceButton are both
        // missing, clearButton is checked first, so its id is the one reported.
        id = 2131361954;
        ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
        if (voiceButton == null) {
            break missingId;
        }

        id = 2131362072;
        LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
        if (chipLayout == null) {
            break missingId;
        }

        id = 2131362138;
        EditText queryInput = ViewBindings.findChildViewById(rootView, id);
        if (queryInput == null) {
            break missingId;
        }

        id = 2131362150;
        LinearLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
        if (suggestionLayout == null) {
            break missingId;
        }

        id = 2131362192;
        ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            break missingId;
        }

        // barLayout is the root view itself and not a searched child, so it never triggers the
        // missing-view path. It refers to the same object as rootView.
        LinearLayout barLayout = (LinearLayout) rootView;

        id = 2131362701;
        RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
        if (resultLayout == null) {
            break missingId;
        }

        id = 2131362730;
        // CustomEditText is a separate custom class from the EditText found as queryInput. Each
        // lookup casts to its own declared type.
        CustomEditText customInput = ViewBindings.findChildViewById(rootView, id);
        if (customInput == null) {
            break missingId;
        }

        id = 2131362783;
        CustomAutoCompleteTextView autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
        if (autoCompleteInput == null) {
            break missingId;
        }

        id = 2131362839;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            break missingId;
        }

        // countText is checked last. If only it is missing, all twelve earlier lookups succeed
        // before the break, and the message names countText's id.
        id = 2131362787;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            break missingId;
        }

        // Arguments must match the constructor's positional order. Four ImageButtons and three
        // TextViews here could be swapped without a compile error.
        return new SearchBarBinding((LinearLayout) rootView, appBar, barLayout, backButton,
                queryInput, clearButton, autoCompleteInput, hintText, resultLayout, countText,
                chipLayout, suggestionLayout, voiceButton, customInput, searchButton);
        }
        // getResourceName converts the stored id into a readable resource name. It throws
        // Resources.NotFoundException if the id does not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
