/*
 * Binds a layout whose root is a MyScrollView containing a LinearLayout and five texts. inflate
 * creates the view tree, and bind resolves the children by ID in a fixed order. scrollView is not
 * looked up; it is the root itself. A missing child makes bind throw a NullPointerException naming
 * its resource.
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

import com.pro.line.quran.customviews.MyScrollView;

public final class ScrollViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  private ScrollViewBinding(@NonNull MyScrollView rootView, @NonNull LinearLayout container,
      @NonNull MyScrollView scrollView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull TextView valueText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, not by the inflater; a non-null parent is then
    // required.
    View root = inflater.inflate(2131558556, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362257;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // scrollView is the root cast to MyScrollView, so it shares identity with rootView. The cast
      // comes after the container lookup, so a missing container is reported even when the root
      // has the wrong type.
      MyScrollView scrollView = (MyScrollView) rootView;

      id = 2131362806;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362818;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362822;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362769;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362831;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reaching this line means the container and all five texts were found; rootView and
      // scrollView are passed the same object.
      return new ScrollViewBinding((MyScrollView) rootView, container, scrollView, titleText,
          subtitleText, detailText, valueText, actionText);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
