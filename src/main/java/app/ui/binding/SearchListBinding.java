/*
 * Binds the search_list layout: an app bar with back button, custom search view, overflow button
 * and title, a RecyclerView, a content layout and a filter layout, all under a RelativeLayout
 * root. inflate builds the tree and passes it to bind, or bind wraps an existing tree. bind checks
 * each child id in turn and throws a NullPointerException naming the first missing one.
 * screenLayout refers to the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.CustomSearchView;

public final class SearchListBinding {
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final ImageButton backButton;
  /**
   * Bound to the search_view id and typed as the app's CustomSearchView, so the layout must
   * declare that class for this id.
   */
  public final CustomSearchView control;
  public final ImageButton overflowButton;
  /**
   * The same object as the private root, exposed as a public field.
   */
  public final RelativeLayout screenLayout;
  public final RecyclerView recyclerView;
  public final RelativeLayout contentLayout;
  public final LinearLayout filterLayout;
  public final TextView titleView;

  private SearchListBinding(RelativeLayout rootView, AppBarLayout appBar, ImageButton backButton,
      CustomSearchView control, ImageButton overflowButton, RelativeLayout screenLayout,
      RecyclerView recyclerView, RelativeLayout contentLayout, LinearLayout filterLayout,
      TextView titleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.control = control;
    this.overflowButton = overflowButton;
    this.screenLayout = screenLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.filterLayout = filterLayout;
    this.titleView = titleView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static SearchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: a break jumps past the return with id left at the failed lookup.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Uses list_back_button, and later list_title, so the ids differ from the search screen's
      // back button and title.
      id = R.id.list_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A view with this id that is not a CustomSearchView would fail on assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.search_view;
      CustomSearchView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, and a wrong root type throws here before
      // recyclerview and the later ids are checked.
      RelativeLayout screenLayout = (RelativeLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView and screenLayout receive the same RelativeLayout.
      return new SearchListBinding((RelativeLayout) rootView, appBar, backButton, control,
          overflowButton, screenLayout, recyclerView, contentLayout, filterLayout, titleView);
    }
    // getResourceName yields the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
