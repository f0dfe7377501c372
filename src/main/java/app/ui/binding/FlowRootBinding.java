/*
 * Wraps the root_flow layout around its FlowLayout root, which fills both rootView and rootFlow;
 * the inflate overloads inflate unattached and then pass the root to bind, which only null-checks
 * and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pro.line.quran.R;
import com.pro.line.quran.flowlayout.FlowLayout;

public final class FlowRootBinding {
  private final FlowLayout rootView;

  public final FlowLayout rootFlow;

  private FlowRootBinding(FlowLayout rootView, FlowLayout rootFlow) {
    this.rootView = rootView;
    this.rootFlow = rootFlow;
  }

  public FlowLayout getRoot() {
    return rootView;
  }

  public static FlowRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false; a true attachToParent needs a
   * parent, because the addView call below dereferences it.
   */
  public static FlowRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlowRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlowLayout rootFlow = (FlowLayout) rootView;

    return new FlowRootBinding(rootFlow, rootFlow);
  }
}
