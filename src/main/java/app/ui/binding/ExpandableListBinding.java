/*
 * Binds the expandable_list layout, a FrameLayout root holding an icon and an ExpandableListView.
 * inflate builds the tree and passes it to bind. bind finds both children or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class ExpandableListBinding {
  private final FrameLayout rootView;
  public final ImageView icon;
  public final ExpandableListView itemList;

  private ExpandableListBinding(FrameLayout rootView, ImageView icon,
      ExpandableListView itemList) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemList = itemList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ExpandableListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching; the parent only supplies layout params, and the
    // attach is done below when requested.
    View root = inflater.inflate(R.layout.expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: a break leaves id at the failed lookup, for example R.id.item_list when only
    // the icon exists.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_list;
      ExpandableListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException.
      return new ExpandableListBinding((FrameLayout) rootView, icon, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
