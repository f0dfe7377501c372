/*
 * Inflates or wraps the searchbar layout and resolves its LinearLayout root plus four required
 * children: two image buttons, a header RelativeLayout and an EditText. Both inflate overloads end
 * in bind, which checks the ids in order and throws a NullPointerException naming the first
 * missing one; the root fills both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

public final class SearchBarBinding2 {
  /**
   * Same object as contentLayout.
   */
  private final LinearLayout rootView;

  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public final RelativeLayout headerLayout;

  public final LinearLayout contentLayout;

  public final EditText queryInput;

  private SearchBarBinding2(LinearLayout rootView, ImageButton leftButton, ImageButton rightButton,
      RelativeLayout headerLayout, LinearLayout contentLayout, EditText queryInput) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.queryInput = queryInput;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchBarBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  public static SearchBarBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBarBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.leftButton;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast here, before queryInput is checked, so a root that is not a LinearLayout
      // throws ClassCastException even when queryInput is also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.queryInput;
      EditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      // contentLayout appears twice, once as the root returned by getRoot and once as the public
      // field.
      return new SearchBarBinding2(contentLayout, leftButton, rightButton, headerLayout,
          contentLayout, queryInput);
    }
    // Names the failed id, for example queryInput when it is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
