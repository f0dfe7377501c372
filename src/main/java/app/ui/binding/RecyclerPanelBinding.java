/*
 * Binds a panel with a RelativeLayout root: a close button, an inner RelativeLayout, a divider, a
 * RecyclerView and a title. inflate inflates the layout unattached, adds it to the parent on
 * request, and delegates to bind. bind finds each child by id in turn and exits the labeled block
 * at the first null, so the thrown NullPointerException names that view's resource name. Only when
 * every lookup succeeds does the private constructor run, filling the final fields once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Unlike in most layouts here, this is a looked-up child and not the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * bind fills this with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout wrapperLayout;

  private RecyclerPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout wrapperLayout,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.wrapperLayout = wrapperLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the view is added below, and a
    // null parent throws at addView.
    View root = inflater.inflate(2131558452, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing child.
    missingId: {
      id = 2131361967;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362077;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; the close button and
      // content lookups have already run.
      RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      id = 2131362263;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362350;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362786;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout and wrapperLayout are both RelativeLayouts, so this call depends on matching
      // the constructor's parameter order.
      return new RecyclerPanelBinding((RelativeLayout) rootView, closeButton, contentLayout,
          wrapperLayout, divider, recyclerView, titleText);
    }
    // Throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
