/*
 * Binds the juz_group_row layout: three TextViews are found by id under the root and kept in final
 * fields. The one-argument inflate forwards with no parent. The other inflates detached,
 * optionally attaches, and calls bind, which looks up the ids in order and throws naming the first
 * one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

/**
 * Holds typed references to the children of juz_group_row: a juz's number, name and detail line.
 * Every field is non-null once bind returns.
 */
public final class JuzGroupRowBinding {
  private final LinearLayout rootView;
  public final TextView numberText;
  public final TextView nameText;
  public final TextView detailText;

  private JuzGroupRowBinding(LinearLayout rootView, TextView numberText, TextView nameText, TextView detailText) {
    this.rootView = rootView;
    this.numberText = numberText;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static JuzGroupRowBinding inflate(LayoutInflater inflater) {
    // Returns a detached row; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  public static JuzGroupRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater, so the returned root is the row and
    // not the parent.
    View root = inflater.inflate(R.layout.juz_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JuzGroupRowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.juz_group_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.juz_group_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.juz_group_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // All three lookups passed; the root cast requires the layout's root to be a LinearLayout.
      return new JuzGroupRowBinding((LinearLayout) rootView, numberText, nameText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
