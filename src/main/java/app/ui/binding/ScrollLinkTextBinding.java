/*
 * Binds a layout whose root is a MyScrollView. Under it sit a LinearLayout, a LinkyTextView and
 * three TextViews; the public scrollView field is the root itself, obtained by a cast. inflate
 * inflates the layout resource detached, attaches the root to the parent on request and calls
 * bind. bind resolves each child ID in a fixed order, and any missing child ends the method with a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.customviews.MyScrollView;
import com.pro.line.quran.linktextView.LinkyTextView;

public final class ScrollLinkTextBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The same object as rootView, so it gives no access to any separate scroll view.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinkyTextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  private ScrollLinkTextBinding(@NonNull MyScrollView rootView, @NonNull LinearLayout container,
      @NonNull MyScrollView scrollView, @NonNull TextView headerText,
      @NonNull LinkyTextView bodyText, @NonNull TextView footerText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.noteText = noteText;
  }

  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLinkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the MyScrollView root itself; any parent only contributes layout
    // parameters.
    View root = inflater.inflate(2131558559, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLinkTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362038;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by ID, so it cannot trigger the missing-view
      // error. A root of another type throws ClassCastException here, after the container lookup
      // but before the text lookups.
      MyScrollView scrollView = (MyScrollView) rootView;

      id = 2131362727;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362813;
      // The generic lookup is assigned to the LinkyTextView type, so the view with this ID must be
      // a LinkyTextView or a subclass of it; a plain TextView there would fail with
      // ClassCastException.
      LinkyTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362754;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362782;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only when the container and all four text views were found; rootView and
      // scrollView receive the same object.
      return new ScrollLinkTextBinding((MyScrollView) rootView, container, scrollView, headerText,
          bodyText, footerText, noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the ID left in id by the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
