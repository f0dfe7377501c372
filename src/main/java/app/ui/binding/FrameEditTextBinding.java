/*
 * Exposes the views of a FrameLayout-rooted layout with two header texts, two LinearLayout
 * containers, a CustomEditText input field and two more texts. inflate turns the layout resource
 * into a view tree and passes its root to bind, which resolves the seven children in a fixed
 * order. Only when all are found does bind call the private constructor, so every public field of
 * a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.customviews.CustomEditText;

public final class FrameEditTextBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final CustomEditText inputField;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  private FrameEditTextBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout firstContainer,
      @NonNull CustomEditText inputField, @NonNull LinearLayout secondContainer,
      @NonNull TextView labelText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstContainer = firstContainer;
    this.inputField = inputField;
    this.secondContainer = secondContainer;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater; with it set, parent
    // must be non-null.
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null result into a jump to the error path, keeping id equal to
    // the ID that failed. Code after the block runs only when some lookup failed.
    missingId: {
      id = 2131361920;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362003;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362150;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131362372;
      CustomEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362440;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131362744;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362790;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new FrameEditTextBinding((FrameLayout) rootView, titleText, subtitleText,
          firstContainer, inputField, secondContainer, labelText, hintText);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
