/*
 * Wraps the root_linear layout, whose LinearLayout root is the only view bound; it fills both
 * rootView and rootLinear, and bind does no child lookups, just a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pro.line.quran.R;

public final class RootLinearBinding {
  private final LinearLayout rootView;

  public final LinearLayout rootLinear;

  private RootLinearBinding(LinearLayout rootView, LinearLayout rootLinear) {
    this.rootView = rootView;
    this.rootLinear = rootLinear;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RootLinearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the view is added by addView, which
   * needs a non-null parent.
   */
  public static RootLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootLinearBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootLinear = (LinearLayout) rootView;

    return new RootLinearBinding(rootLinear, rootLinear);
  }
}
