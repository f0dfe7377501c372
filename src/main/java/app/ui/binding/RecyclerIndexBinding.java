/*
 * Wraps a layout whose root is itself a RecyclerViewIndex. The binding holds that one view as both
 * rootView and index and looks up no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;
import com.pro.line.quran.recyclerviewindex.RecyclerViewIndex;

public final class RecyclerIndexBinding {
  @NonNull
  private final RecyclerViewIndex rootView;

  @NonNull
  public final RecyclerViewIndex index;

  private RecyclerIndexBinding(@NonNull RecyclerViewIndex rootView,
      @NonNull RecyclerViewIndex index) {
    this.rootView = rootView;
    this.index = index;
  }

  @NonNull
  public RecyclerViewIndex getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.recycler_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerIndexBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding that holds
    // null. Instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other class throws ClassCastException here.
    RecyclerViewIndex index = (RecyclerViewIndex) rootView;

    return new RecyclerIndexBinding((RecyclerViewIndex) rootView, index);
  }
}
