/*
 * Binds the image_button_text layout, a LinearLayout holding one ImageButton and one TextView, by
 * id lookup after inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;

import androidx.viewbinding.ViewBindings;

public final class ImageButtonTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView textView;

  private ImageButtonTextBinding(@NonNull LinearLayout rootView, @NonNull ImageButton button,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ImageButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView without an index appends, so when attaching, the new root becomes the parent's last
    // child.
    View root = inflater.inflate(R.layout.image_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonTextBinding bind(@NonNull View rootView) {
    int id;
    // The id of image_button is stored before the search, so if the button is missing, the thrown
    // message names image_button and text_view is never looked up.
    missingId: {
      id = R.id.image_button;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageButtonTextBinding((LinearLayout) rootView, button, textView);
    }
    // Resolves the failed id to a readable resource name for the exception; every missing view is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
