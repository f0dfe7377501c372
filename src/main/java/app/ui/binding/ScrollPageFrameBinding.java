/*
 * Binds a FrameLayout root that holds two TextViews, an inner FrameLayout, a MyScrollView and a
 * TextView used as a page number by field name. Unlike ScrollLinkTextBinding, the scroll view here
 * is a child found by ID rather than the root. inflate inflates the layout resource detached,
 * attaches on request and calls bind. bind resolves the five children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.customviews.MyScrollView;

public final class ScrollPageFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * A FrameLayout found by ID beneath the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView footerText;

  private ScrollPageFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull FrameLayout contentFrame, @NonNull MyScrollView scrollView,
      @NonNull TextView pageNumber, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.pageNumber = pageNumber;
    this.footerText = footerText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the outer FrameLayout that bind expects.
    View root = inflater.inflate(2131558495, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent set to true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPageFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both the inner frame and the scroll view are
    // missing, the error names the inner frame's ID.
    missingId: {
      id = 2131361958;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362513;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362564;
      // The view with this ID is assigned to MyScrollView and must be of that type, or the
      // assignment fails with ClassCastException.
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362811;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = 2131362845;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All five children are non-null here; the final cast requires the inflated root to be a
      // FrameLayout.
      return new ScrollPageFrameBinding((FrameLayout) rootView, headerText, contentFrame,
          scrollView, pageNumber, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
