/*
 * Holds the root FrameLayout of layout frame_recycler together with an image child and a
 * RecyclerView child. inflate builds the tree and delegates to bind, which looks up both children
 * and returns an instance only when both are present; otherwise it throws. frameContainer is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class FrameRecyclerBinding {
  private final FrameLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  public final FrameLayout frameContainer;

  private FrameRecyclerBinding(FrameLayout rootView, ImageView imageView,
      RecyclerView recyclerView, FrameLayout frameContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, and the root is added by hand afterwards; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.frame_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameRecyclerBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out with id naming that view, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ClassCastException here if the bound root is not a FrameLayout, even when both children
      // were found.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new FrameRecyclerBinding((FrameLayout) rootView, imageView, recyclerView, frameContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
