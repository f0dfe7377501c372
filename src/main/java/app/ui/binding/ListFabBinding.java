/*
 * Binds a RelativeLayout root holding an ExpandableListView and a floating action button. inflate
 * creates the tree unattached, adds it to the parent on request, and hands it to bind. bind casts
 * the root, then finds the list and the button by id; the first one missing ends the labeled
 * block, and its id is reported in a NullPointerException. The resulting fields are final and
 * point into that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ListFabBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * Same object as the private root: bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ExpandableListView listView;

  private ListFabBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton actionButton, @NonNull RelativeLayout contentLayout,
      @NonNull ExpandableListView listView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; it is attached explicitly below, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(2131558533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of the wrong type fails with ClassCastException before any lookup
      // runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves the failing id in place for the
      // message.
      id = 2131362114;
      ExpandableListView listView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362135;
      FloatingActionButton actionButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ListFabBinding((RelativeLayout) rootView, actionButton, rootLayout, listView);
    }
    // Resources.NotFoundException is thrown instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
