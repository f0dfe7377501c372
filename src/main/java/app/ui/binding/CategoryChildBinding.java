/*
 * Wraps the category_child layout in a binding whose four child references are found once and kept
 * in final fields. inflate inflates detached, attaches only when asked, and calls bind. bind looks
 * children up in declaration order and throws on the first absent one, so a caller never receives
 * a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

/**
 * Holds typed references to the children of category_child: a tagged ayah under its category,
 * with an options and a delete button. Every field is non-null once bind returns.
 */
public final class CategoryChildBinding {
  private final LinearLayout rootView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageButton optionsButton;
  public final ImageButton deleteButton;

  private CategoryChildBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, ImageButton optionsButton, ImageButton deleteButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.optionsButton = optionsButton;
    this.deleteButton = deleteButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added after inflation rather
    // than by the inflater, which keeps the returned root equal to the inflated layout.
    View root = inflater.inflate(R.layout.category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout: the cast at construction throws ClassCastException otherwise,
   * even after all four children are found.
   */
  public static CategoryChildBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.category_child_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.category_child_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.category_child_options;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.category_child_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new CategoryChildBinding((LinearLayout) rootView, titleText, subtitleText, optionsButton, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name of the missing id; for example, a
    // layout without category_child_delete fails here after the first three lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
