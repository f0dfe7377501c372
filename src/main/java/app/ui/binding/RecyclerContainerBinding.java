/*
 * Binds a RelativeLayout root that contains one RecyclerView. inflate inflates the layout
 * unattached, adds it to the parent if asked, and delegates to bind. bind casts the root and finds
 * the RecyclerView by id; if it is absent, it throws a NullPointerException that carries the id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerContainerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, because bind passes the cast root for both this and the private root.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since the inflater is told not to
    // attach.
    View root = inflater.inflate(2131558530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View rootView) {
    RelativeLayout containerLayout = (RelativeLayout) rootView;

    // With one required child there is no labeled block; the id is written inline in the lookup
    // and in the error message.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362350);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(2131362350);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast root fills both the root and containerLayout parameters.
    return new RecyclerContainerBinding(containerLayout, containerLayout, recyclerView);
  }
}
