/*
 * Wraps the recycler layout, whose root is a FlowLayout, and exposes that root both through
 * getRoot and as flowPage; bind only checks for null and casts, since no child views are looked
 * up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pro.line.quran.R;
import com.pro.line.quran.flowlayout.FlowLayout;

public final class FlowContainerBinding {
  private final FlowLayout rootView;

  public final FlowLayout flowPage;

  private FlowContainerBinding(FlowLayout rootView, FlowLayout flowPage) {
    this.rootView = rootView;
    this.flowPage = flowPage;
  }

  public FlowLayout getRoot() {
    return rootView;
  }

  public static FlowContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlowContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; a true attachToParent needs a non-null parent for the addView
    // call below.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlowContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlowLayout throws ClassCastException here.
    FlowLayout flowPage = (FlowLayout) rootView;

    return new FlowContainerBinding(flowPage, flowPage);
  }
}
