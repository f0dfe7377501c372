/*
 * Inflates or wraps the textpair layout, a LinearLayout root with two required TextView children,
 * title and subTitle. inflate always inflates unattached, optionally adds the view to parent, and
 * passes it to bind. bind looks up title first and then subTitle, and throws a
 * NullPointerException naming whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class TextPairBinding2 {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView subTitle;

  private TextPairBinding2(LinearLayout rootView, TextView title, TextView subTitle) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextPairBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextPairBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.textpair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextPairBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TextPairBinding2((LinearLayout) rootView, title, subTitle);
    }
    // If both views are missing, the message names title, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
