/*
 * Binds the search_screen layout: an app bar with back button, text input, overflow button and
 * title, an icon, an ExpandableListView, a floating action button and a content layout, under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, or bind wraps an existing
 * tree. bind checks each child in a fixed order and throws a NullPointerException naming the first
 * missing id, so every field of a returned binding is non-null. screenLayout is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pro.line.quran.R;

public final class SearchScreenBinding {
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final ImageButton backButton;
  /**
   * A plain EditText bound to the control id; in the search list binding, control is a
   * CustomSearchView instead.
   */
  public final EditText control;
  public final ImageView icon;
  public final ExpandableListView listView;
  /**
   * The Material floating action button bound to the fab id.
   */
  public final FloatingActionButton fab;
  public final ImageButton overflowButton;
  /**
   * An alias of the root RelativeLayout, so it is the same object that getRoot returns.
   */
  public final RelativeLayout screenLayout;
  public final RelativeLayout contentLayout;
  public final TextView titleView;

  private SearchScreenBinding(RelativeLayout rootView, AppBarLayout appBar, ImageButton backButton,
      EditText control, ImageView icon, ExpandableListView listView, FloatingActionButton fab,
      ImageButton overflowButton, RelativeLayout screenLayout, RelativeLayout contentLayout,
      TextView titleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.control = control;
    this.icon = icon;
    this.listView = listView;
    this.fab = fab;
    this.overflowButton = overflowButton;
    this.screenLayout = screenLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, for use as a content view.
   */
  public static SearchScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False means the inflater never attaches the view itself; an attach, when requested, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: each break exits with id still set to the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.search_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.control;
      EditText control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      // Uses the same icon id as the expandable list binding, so each layout must declare its own
      // view with that id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The list id is list_view, an ExpandableListView; a view of another type here throws
      // ClassCastException.
      id = R.id.list_view;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up. A wrong root type throws here,
      // before content_layout and search_title are checked.
      RelativeLayout screenLayout = (RelativeLayout) rootView;

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView and screenLayout receive the same view.
      return new SearchScreenBinding((RelativeLayout) rootView, appBar, backButton, control, icon,
          listView, fab, overflowButton, screenLayout, contentLayout, titleView);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
