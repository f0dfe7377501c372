/*
 * Binds a list-row layout holding five TextViews under a FrameLayout root. inflate builds the row
 * and passes it to bind. bind finds the labels in order 1 to 5 and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding holds five non-null labels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class FiveTextItemBinding {
  private final FrameLayout rootView;
  /**
   * Field names do not all match their ids: label2 and label3 are bound to item_label2 and
   * item_label3, while the others use label1, label4 and label5.
   */
  public final TextView label1;
  public final TextView label2;
  public final TextView label3;
  public final TextView label4;
  public final TextView label5;

  private FiveTextItemBinding(FrameLayout rootView, TextView label1, TextView label2,
      TextView label3, TextView label4, TextView label5) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FiveTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching the row; the parent only supplies layout params.
    // Adapters that create rows usually pass false for attachToParent too.
    View root = inflater.inflate(R.layout.five_items_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FiveTextItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: each break exits with id set to the failed lookup, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // Looks up item_label2, not label2, so the layout must use that id for the second text.
      id = R.id.item_label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.item_label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FiveTextItemBinding((FrameLayout) rootView, label1, label2, label3, label4,
          label5);
    }
    // getResourceName supplies the readable id name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
