/*
 * Gives typed access to the views of the scroll_text layout, whose root is a MyScrollView. After
 * inflation, bind performs fourteen id lookups in a fixed order and takes the scroll view from the
 * root itself. It constructs the binding only when every lookup succeeds. The first failed lookup
 * ends the search and becomes a NullPointerException naming that view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.MyScrollView;
import com.pro.line.quran.linktextView.LinkyTextView;

import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding {
  /**
   * Same object as the public scrollView field; both come from casting the root passed to bind.
   */
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinkyTextView firstLinkyText;

  @NonNull
  public final LinkyTextView secondLinkyText;

  @NonNull
  public final LinkyTextView thirdLinkyText;

  @NonNull
  public final LinkyTextView fourthLinkyText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  private ScrollTextBinding(@NonNull MyScrollView rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinkyTextView firstLinkyText, @NonNull LinkyTextView secondLinkyText,
      @NonNull LinkyTextView thirdLinkyText, @NonNull LinkyTextView fourthLinkyText,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull TextView titleText, @NonNull MyScrollView scrollView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstLinkyText = firstLinkyText;
    this.secondLinkyText = secondLinkyText;
    this.thirdLinkyText = thirdLinkyText;
    this.fourthLinkyText = fourthLinkyText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @NonNull
  public MyScrollView getRootView() {
    return rootView;
  }

  /**
   * There is no overload without a parent here, so every caller states the parent and the attach
   * flag; a given parent supplies layout params for the root even when the root is not attached.
   */
  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: with two views missing, the message names whichever comes
    // first in this sequence, such as headerLayout before firstRow.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.firstLinkyText;
      // The cast requires the view under this id to be a LinkyTextView; a view of another class
      // with the same id fails with ClassCastException, not the missing-view exception.
      LinkyTextView firstLinkyText = (LinkyTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLinkyText == null) {
        break missingId;
      }

      id = R.id.secondLinkyText;
      LinkyTextView secondLinkyText = (LinkyTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLinkyText == null) {
        break missingId;
      }

      id = R.id.thirdLinkyText;
      LinkyTextView thirdLinkyText = (LinkyTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLinkyText == null) {
        break missingId;
      }

      id = R.id.fourthLinkyText;
      LinkyTextView fourthLinkyText = (LinkyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLinkyText == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.scrollTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup and no null check: findChildViewById searches only below the root, so the root
      // is cast directly; a wrong root type throws ClassCastException here, after ten lookups have
      // already run.
      MyScrollView scrollView = (MyScrollView) rootView;

      id = R.id.firstLabel;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as scrollView, so both fields refer to
      // the same MyScrollView.
      return new ScrollTextBinding((MyScrollView) rootView, headerLayout, firstLinkyText,
          secondLinkyText, thirdLinkyText, fourthLinkyText, firstRow, secondRow, thirdRow,
          fourthRow, titleText, scrollView, firstLabel, secondLabel, thirdLabel, fourthLabel);
    }
    // id holds the last identifier assigned before the break, e.g. R.id.fourthLabel when only that
    // label is missing, and getResourceName expands it to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
