/*
 * Inflates or wraps the item_link layout, whose root is a RelativeLayout, and resolves five
 * required child views into final fields. inflate always inflates unattached, optionally adds the
 * view to parent, and hands the root to bind. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.linktextView.LinkyTextView;

public final class LinkItemBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  public final TextView detailsText;

  public final TextView textView;

  /**
   * Typed as LinkyTextView, so the view under the link id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  public final LinkyTextView link;

  public final TextView premier;

  private LinkItemBinding(RelativeLayout rootView, ImageView imageView, TextView detailsText,
      TextView textView, LinkyTextView link, TextView premier) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.detailsText = detailsText;
    this.textView = textView;
    this.link = link;
    this.premier = premier;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LinkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LinkItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinkItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters for the message: with both imageView and premier absent, it names imageView,
    // the first one checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.link;
      LinkyTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.premier;
      TextView premier = ViewBindings.findChildViewById(rootView, id);
      if (premier == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new LinkItemBinding((RelativeLayout) rootView, imageView, detailsText, textView,
          link, premier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
