/*
 * Wraps an already inflated view tree whose root is a NavigationView, resolving a LinearLayout, a
 * title TextView and a RecyclerView by resource ID. bind is the only way in: it needs no inflater
 * and either returns a complete instance or throws on the first missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.pro.line.quran.R;

public final class NavigationListBinding {
  private final NavigationView rootView;

  public final LinearLayout container;

  public final TextView titleText;

  /**
   * The root itself, cast in bind; this field also serves callers who need the root view.
   */
  public final NavigationView navigationView;

  public final RecyclerView recyclerView;

  private NavigationListBinding(NavigationView rootView, LinearLayout container, TextView titleText,
      NavigationView navigationView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
  }

  /**
   * Searches below rootView for each ID in turn; nothing is inflated, so the caller must supply
   * the tree.
   */
  public static NavigationListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs before the recycler lookup, so a root that is not a NavigationView fails
      // with ClassCastException before recycler_view is checked.
      NavigationView navigationView = (NavigationView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NavigationListBinding((NavigationView) rootView, container, titleText,
          navigationView, recyclerView);
    }
    // id still holds whichever lookup came back null, and its resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
