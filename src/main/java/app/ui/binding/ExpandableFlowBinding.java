/*
 * Gives typed access to the views of one layout whose root is a LinearLayout: a title text, an
 * ExpandableLayout, a FlowLayout, a list container and two further texts. inflate builds the view
 * tree from a layout resource and passes it to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only once all six are found. Fields are final and set only by the
 * private constructor, so instances come from inflate or bind alone.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.flowlayout.FlowLayout;

public final class ExpandableFlowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ExpandableFlowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ExpandableLayout expandableLayout, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout listContainer, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.expandableLayout = expandableLayout;
    this.flowLayout = flowLayout;
    this.listContainer = listContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent provide layout parameters for the root.
    // Attachment happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558676, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableFlowBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried, so breaking out of the labeled block leaves it
    // naming the first missing view, which the exception message reports.
    int id;
    missingId: {
      id = 2131361889;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362123;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = 2131362156;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = 2131362452;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131362886;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362888;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a wrongly typed root could raise ClassCastException.
      return new ExpandableFlowBinding((LinearLayout) rootView, titleText, expandableLayout,
          flowLayout, listContainer, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
