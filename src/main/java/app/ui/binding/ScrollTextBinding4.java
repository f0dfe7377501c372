/*
 * Binds the scroll_text_ layout, whose root is a MyScrollView with five TextViews below it. bind
 * casts the root first, then checks the five text ids and throws NullPointerException naming the
 * first absent one. Otherwise it returns a holder in which rootView and scrollRoot are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.MyScrollView;

public final class ScrollTextBinding4 {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final MyScrollView scrollRoot;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Five TextView parameters in a row, in an order that differs from the lookups in bind, so a
   * swap at the call site would still compile.
   */
  private ScrollTextBinding4(@NonNull MyScrollView rootView, @NonNull TextView fifthText,
      @NonNull MyScrollView scrollRoot, @NonNull TextView firstText, @NonNull TextView fourthText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.fifthText = fifthText;
    this.scrollRoot = scrollRoot;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToParent true requires it to be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.scroll_text_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding4 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class throws ClassCastException even
    // if every text view exists.
    MyScrollView scrollRoot = (MyScrollView) rootView;

    int id;
    missingId: {
      // The lookups run fifthText first, then firstText, fourthText, secondText and thirdText.
      // That order decides which id is named when more than one is missing.
      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ScrollTextBinding4((MyScrollView) rootView, fifthText, scrollRoot, firstText,
          fourthText, secondText, thirdText);
    }
    // For example, if both secondText and thirdText are absent, the message names secondText,
    // because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
