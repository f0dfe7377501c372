/*
 * Inflates or accepts a view tree and resolves four child views by resource ID into final fields,
 * kept alongside the root so callers reach them without repeated lookups. Both inflate overloads
 * build the tree from layout expandable_item_4 and pass it to bind. bind performs every lookup and
 * either returns a fully populated instance or throws. The root must be a LinearLayout, because
 * bind casts it for the root field and for headerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;

public final class ExpandableItemBinding4 {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final ExpandableLayout expandableContent;

  /**
   * Same object as the root view, not a separate child: bind assigns it from the cast root.
   */
  public final LinearLayout headerLayout;

  public final LinearLayout detailLayout;

  public final TextView titleText;

  private ExpandableItemBinding4(LinearLayout rootView, ImageView icon,
      ExpandableLayout expandableContent, LinearLayout headerLayout, LinearLayout detailLayout,
      TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.expandableContent = expandableContent;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from one and is not attached; the
   * caller places it.
   */
  public static ExpandableItemBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpandableItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand. The
    // parent still supplies layout params, and the returned root is the inflated layout rather
    // than the parent. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.expandable_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableItemBinding4 bind(View rootView) {
    int id;
    // A failed lookup breaks straight to the throw below, with id still holding the missing ID.
    // Lookups run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.expandable_content;
      ExpandableLayout expandableContent = ViewBindings.findChildViewById(rootView, id);
      if (expandableContent == null) {
        break missingId;
      }

      // Not looked up: the cast reuses the root itself and throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ExpandableItemBinding4((LinearLayout) rootView, icon, expandableContent,
          headerLayout, detailLayout, titleText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
