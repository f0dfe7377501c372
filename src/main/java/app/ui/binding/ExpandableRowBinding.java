/*
 * Binds the expandable_layout layout, whose root is a LinearLayout, to typed fields: an icon, an
 * ExpandableLayout, a footer LinearLayout and a label. inflate builds the tree and hands its root
 * to bind. bind finds each child by id, in order, and either returns a fully populated object or
 * throws naming the first id it could not find. contentLayout and the private root are the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;

import androidx.viewbinding.ViewBindings;

public final class ExpandableRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelText;

  private ExpandableRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView iconView, @NonNull LinearLayout footerLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expandableLayout = expandableLayout;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the returned root as the inflated
    // view, not the parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.expandable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after icon has been found. A root that is not
      // a LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The id is used exactly as it appears in the layout, capital letter included.
      id = R.id.Expandable;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ExpandableRowBinding((LinearLayout) rootView, contentLayout, expandableLayout,
          iconView, footerLayout, labelText);
    }
    // The message is built from the id that failed. If link_layout is absent, icon and Expandable
    // were already found, so link_layout is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
