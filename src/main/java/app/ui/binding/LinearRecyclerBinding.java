/*
 * Binds a LinearLayout root that holds one RecyclerView. inflate inflates the layout without
 * letting the inflater attach it, adds it to the parent if asked, and calls bind. bind casts the
 * root, finds the RecyclerView by id, and throws a NullPointerException with the id's resource
 * name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LinearRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private root, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LinearRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because the inflater itself never
    // attaches here.
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRecyclerBinding bind(@NonNull View rootView) {
    LinearLayout containerLayout = (LinearLayout) rootView;

    // With only one child to find, the id is written inline and checked directly, with no shared
    // error block.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362510);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(2131362510);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and containerLayout arguments are the one cast root view.
    return new LinearRecyclerBinding(containerLayout, containerLayout, recyclerView);
  }
}
