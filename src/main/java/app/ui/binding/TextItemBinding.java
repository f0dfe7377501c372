/*
 * Wraps an already inflated tree whose root is a LinearLayout, resolving eight child views by
 * resource ID: two text views, two images, two nested LinearLayouts and two labels. bind is the
 * only entry point. It checks the IDs in field order and either returns an instance holding all of
 * them or throws, naming the first missing one. Unlike the other bindings here, no field besides
 * the private root comes from the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class TextItemBinding {
  /**
   * Set from the cast root in bind; every public field is a looked-up child, never the root.
   */
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * Reached only through bind after all eight lookups succeed, so every field is non-null on a
   * returned instance.
   */
  private TextItemBinding(LinearLayout rootView, TextView firstText, TextView secondText,
      ImageView firstImage, ImageView secondImage, LinearLayout firstLayout,
      LinearLayout secondLayout, TextView firstLabel, TextView secondLabel) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * The caller supplies the tree; no inflate method exists here, and only children of rootView are
   * searched.
   */
  public static TextItemBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out to the throw, with id naming the view that was missing.
    missingId: {
      // For example, if first_image is absent, first_text and second_text resolve, the break
      // happens at first_image, and the message names first_image without checking the layouts or
      // labels.
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException after all eight lookups have passed.
      return new TextItemBinding((LinearLayout) rootView, firstText, secondText, firstImage,
          secondImage, firstLayout, secondLayout, firstLabel, secondLabel);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
