/*
 * Binds a RelativeLayout root holding a single RecyclerView. inflate creates the tree without
 * letting the inflater attach it, adds it to the parent only when attachToParent is true, and
 * passes it to bind. bind casts the root, finds the RecyclerView by id, and throws a
 * NullPointerException with that id's resource name if it is missing.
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

public final class RecyclerPageBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerPageBinding(@NonNull RelativeLayout rootView,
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
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at the explicit addView below.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    RelativeLayout containerLayout = (RelativeLayout) rootView;

    // One required child, so the id is checked inline instead of through a shared labeled error
    // block.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362350);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(2131362350);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast root is passed twice, as the root and as containerLayout.
    return new RecyclerPageBinding(containerLayout, containerLayout, recyclerView);
  }
}
