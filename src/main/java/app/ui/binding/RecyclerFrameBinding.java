/*
 * Wraps the recycler_frame layout, a FrameLayout root with one required RecyclerView child; the
 * root fills both rootView and searchRecycler. Only the three-argument inflate exists, so callers
 * always pass a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class RecyclerFrameBinding {
  private final FrameLayout rootView;

  public final RecyclerView searchViewRecycler;

  public final FrameLayout searchRecycler;

  private RecyclerFrameBinding(FrameLayout rootView, RecyclerView searchViewRecycler,
      FrameLayout searchRecycler) {
    this.rootView = rootView;
    this.searchViewRecycler = searchViewRecycler;
    this.searchRecycler = searchRecycler;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecyclerFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If searchViewRecycler is missing, the cast below is never reached and the exception names that
   * id.
   */
  public static RecyclerFrameBinding bind(View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.searchViewRecycler;
      RecyclerView searchViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchViewRecycler == null) {
        break missingId;
      }

      // Cast instead of looked up because the child search covers only views below the root; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout searchRecycler = (FrameLayout) rootView;

      return new RecyclerFrameBinding(searchRecycler, searchViewRecycler, searchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
