/*
 * Binds the three_items_view_row layout: a FrameLayout root with three TextViews. label1 is found
 * by label1, while label2 and label3 are found by row_label2 and row_label3. inflate builds the
 * tree and passes it to bind. bind throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class ThreeTextRowBinding {
  private final FrameLayout rootView;
  public final TextView label1;
  public final TextView label2;
  public final TextView label3;

  private ThreeTextRowBinding(FrameLayout rootView, TextView label1, TextView label2,
      TextView label3) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ThreeTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.three_items_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThreeTextRowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: each break exits with id holding the lookup that failed.
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // Uses row_label2, not label2, so this binding needs the row-specific ids for the second and
      // third labels.
      id = R.id.row_label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.row_label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or this cast throws ClassCastException after all labels were
      // found.
      return new ThreeTextRowBinding((FrameLayout) rootView, label1, label2, label3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
