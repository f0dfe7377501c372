/*
 * Inflates or wraps the text_scroll layout, a MyScrollView root with eighteen required TextView
 * children (six blank views and twelve text views), and stores each in a final field. The
 * three-argument inflate inflates unattached, optionally adds the view to parent, and passes it to
 * bind. bind checks the ids one at a time and throws at the first that is missing. The root is
 * cast only when the binding is built, after every child has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.MyScrollView;

public final class ScrollTextBinding3 {
  private final MyScrollView rootView;

  /**
   * Every child here is typed TextView; a view at one of these ids that is not a TextView makes
   * bind throw ClassCastException instead of the missing-view exception.
   */
  public final TextView blank;

  public final TextView blank2;

  public final TextView blank3;

  public final TextView blank4;

  public final TextView blank5;

  public final TextView blank6;

  /**
   * The text fields run text1, text10, text11, text12, then text2 to text9, and the constructor
   * takes them in that same order, so swapping two positional arguments such as text10 and text2
   * would still compile but bind the wrong views.
   */
  public final TextView text1;

  public final TextView text10;

  public final TextView text11;

  public final TextView text12;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  public final TextView text8;

  public final TextView text9;

  private ScrollTextBinding3(MyScrollView rootView, TextView blank, TextView blank2,
      TextView blank3, TextView blank4, TextView blank5, TextView blank6, TextView text1,
      TextView text10, TextView text11, TextView text12, TextView text2, TextView text3,
      TextView text4, TextView text5, TextView text6, TextView text7, TextView text8,
      TextView text9) {
    this.rootView = rootView;
    this.blank = blank;
    this.blank2 = blank2;
    this.blank3 = blank3;
    this.blank4 = blank4;
    this.blank5 = blank5;
    this.blank6 = blank6;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  public MyScrollView getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists; a true attachToParent needs a non-null parent, because
   * addView is called on it.
   */
  public static ScrollTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollTextBinding3 bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow the field order, with text10 to text12 before text2, so if text2 and text10
    // are both absent the exception names text10.
    missingId: {
      id = R.id.blank;
      TextView blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.blank2;
      TextView blank2 = ViewBindings.findChildViewById(rootView, id);
      if (blank2 == null) {
        break missingId;
      }

      id = R.id.blank3;
      TextView blank3 = ViewBindings.findChildViewById(rootView, id);
      if (blank3 == null) {
        break missingId;
      }

      id = R.id.blank4;
      TextView blank4 = ViewBindings.findChildViewById(rootView, id);
      if (blank4 == null) {
        break missingId;
      }

      id = R.id.blank5;
      TextView blank5 = ViewBindings.findChildViewById(rootView, id);
      if (blank5 == null) {
        break missingId;
      }

      // blank6 is the last of the six blank views; if it is absent the walk stops before any text
      // id is checked.
      id = R.id.blank6;
      TextView blank6 = ViewBindings.findChildViewById(rootView, id);
      if (blank6 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; a root that is not a MyScrollView
      // throws ClassCastException here.
      return new ScrollTextBinding3((MyScrollView) rootView, blank, blank2, blank3, blank4, blank5,
          blank6, text1, text10, text11, text12, text2, text3, text4, text5, text6, text7, text8,
          text9);
    }
    // The message carries the resource name of the id from the step that broke, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
