/*
 * Holds typed references to the child views of the expandable_item layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout with inflate, which then calls
 * bind, or pass an existing root straight to bind. Both paths end in the private constructor,
 * which only stores the views. bind looks up each id in a fixed order and stops at the first one
 * it cannot find, so any object it returns has every field set. The root must be a RelativeLayout,
 * and itemLayout refers to that same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Each instance is tied to one inflated view tree. Its fields are final, so it never follows views
 * that are swapped in later.
 */
public final class ExpandableItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ExpandableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionButton, @NonNull ExpandableTextView expandableText,
      @NonNull LinearLayout container, @NonNull RelativeLayout itemLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.expandableText = expandableText;
    this.container = container;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent still supplies layout params,
    // and the attach is done by hand below, so bind receives the inflated root rather than the
    // parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.expandableText;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step has no lookup because itemLayout is the root itself. If the layout's root is not
      // a RelativeLayout, the cast throws ClassCastException before the remaining ids are checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ExpandableItemBinding((RelativeLayout) rootView, actionButton, expandableText,
          container, itemLayout, titleText, subtitleText);
    }
    // id still holds the id whose lookup returned null. For example, if title_text is missing, the
    // three earlier lookups passed and the message names title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
