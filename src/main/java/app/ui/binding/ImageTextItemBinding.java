/*
 * Binds the image_text_item layout, a RelativeLayout root holding two TextViews and an ImageView,
 * to typed fields. inflate inflates the layout unattached, optionally adds it to the parent by
 * hand, and passes the root to bind. bind resolves item_title, iconView and item_text in that
 * order. It returns a binding only when all three exist, and otherwise throws with the name of the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  private ImageTextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root. When attachToParent is true,
    // the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // In this layout item_text is bound to subtitleText. Other bindings can give the same id a
      // different field, because each lookup is scoped to its own root.
      id = R.id.item_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast happens only after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ImageTextItemBinding((RelativeLayout) rootView, titleText, iconView, subtitleText);
    }
    // id is the last one assigned, so when both item_title and item_text are absent, only
    // item_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
