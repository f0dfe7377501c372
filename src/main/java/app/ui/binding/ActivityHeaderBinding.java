/*
 * Wraps a view tree built from the activity_header layout in typed, final references to its
 * RelativeLayout root and four required children. Callers either use inflate, which builds the
 * tree and then hands it to bind, or call bind on a tree they already have. Either way bind checks
 * the children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class ActivityHeaderBinding {
  private final RelativeLayout rootView;
  public final TextView titleView;
  public final LinearLayout contentLayout;
  public final TextView subtitleView;
  public final TextView countView;

  private ActivityHeaderBinding(RelativeLayout rootView, TextView titleView,
      LinearLayout contentLayout, TextView subtitleView, TextView countView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the inflater never attaches the new view itself. The parent only
    // supplies layout params, and the optional attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // This is a labeled block. Each break skips the return with id still set to the lookup that
    // failed; for example, a missing header_content leaves id at R.id.header_content.
    missingId: {
      id = R.id.header_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. A different root type throws
      // ClassCastException here, after all four children were found.
      return new ActivityHeaderBinding((RelativeLayout) rootView, titleView, contentLayout,
          subtitleView, countView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
