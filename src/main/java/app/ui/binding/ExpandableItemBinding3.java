/*
 * Inflates or wraps the item_expandable_3 layout and resolves its child views into final fields,
 * so callers reach each view without looking it up again. Both inflate overloads end in bind,
 * which looks up each required child by id and throws as soon as one is absent, naming it. The
 * LinearLayout root fills two fields, because the child search never matches the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;

/**
 * Holds the views of R.layout.item_expandable_3. The LinearLayout root is also exposed as the field
 * expandable.
 */
public final class ExpandableItemBinding3 {
  /**
   * Same object as expandable; this is what getRoot returns.
   */
  private final LinearLayout rootView;

  public final TextView wordHeader;

  public final LinearLayout cont;

  public final ExpandableLayout expandableLayout1;

  public final ExpandableLayout expandableLayout2;

  public final LinearLayout expandable;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  private ExpandableItemBinding3(LinearLayout rootView, TextView wordHeader, LinearLayout cont,
      ExpandableLayout expandableLayout1, ExpandableLayout expandableLayout2,
      LinearLayout expandable, TextView tv1, TextView tv2, TextView tv3) {
    this.rootView = rootView;
    this.wordHeader = wordHeader;
    this.cont = cont;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandable = expandable;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ExpandableItemBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added by a separate addView
   * call on it.
   */
  public static ExpandableItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only shapes the layout
    // params here, and the attach step below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.item_expandable_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableItemBinding3 bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id in id before the lookup, so after a break id still holds the id that
    // was not found.
    missingId: {
      id = R.id.wordHeader;
      TextView wordHeader = ViewBindings.findChildViewById(rootView, id);
      if (wordHeader == null) {
        break missingId;
      }

      id = R.id.cont;
      LinearLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.expandableLayout1;
      ExpandableLayout expandableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      id = R.id.expandableLayout2;
      ExpandableLayout expandableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout2 == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, since the child search only looks below the
      // root; a root that is not a LinearLayout throws ClassCastException here, before tv1 to tv3
      // are checked.
      LinearLayout expandable = (LinearLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new ExpandableItemBinding3(expandable, wordHeader, cont, expandableLayout1,
          expandableLayout2, expandable, tv1, tv2, tv3);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message,
    // for example the name of tv2 when tv2 is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
