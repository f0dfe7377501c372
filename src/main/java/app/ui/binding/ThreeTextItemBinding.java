/*
 * Binds the three_items_list_view_item row: a FrameLayout root with three TextViews found by the
 * ids label1, label2 and label3. inflate builds the row and passes it to bind. bind checks the
 * labels in order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class ThreeTextItemBinding {
  private final FrameLayout rootView;
  public final TextView label1;
  public final TextView label2;
  public final TextView label3;

  private ThreeTextItemBinding(FrameLayout rootView, TextView label1, TextView label2,
      TextView label3) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ThreeTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching; the parent only supplies layout params for the row.
    View root = inflater.inflate(R.layout.three_items_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThreeTextItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: a break leaves id at the failing lookup, for example R.id.label2 when only
    // label1 exists.
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ThreeTextItemBinding((FrameLayout) rootView, label1, label2, label3);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
