/*
 * Binds the scroll_detail layout: a ScrollView root with an app bar, a header RelativeLayout, a
 * LinearLayout found by main_content, a CircleImageView and seventeen TextViews with ids
 * detail_text_1 to detail_text_17. bind looks them up one at a time and stops at the first absent
 * id, throwing NullPointerException with its resource name. Only when all twenty-one lookups
 * succeed is the holder built. The root is both rootScroll, returned by getRoot, and the public
 * scrollView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.CircleImageView;

public final class ScrollDetailBinding {
  @NonNull
  private final ScrollView rootScroll;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifteenthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The root itself; it is the same object as rootScroll.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView sixteenthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView seventeenthText;

  /**
   * Twenty-three parameters, seventeen of them TextViews, in an order unlike both the field order
   * and bind's lookup order. Any edit must keep each argument in bind matched by name, because
   * swapped TextViews still compile.
   */
  private ScrollDetailBinding(@NonNull ScrollView rootScroll, @NonNull AppBarLayout appBar,
      @NonNull TextView firstText, @NonNull TextView fifteenthText, @NonNull TextView fifthText,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout headerLayout,
      @NonNull ScrollView scrollView, @NonNull TextView fourthText, @NonNull TextView sixteenthText,
      @NonNull TextView secondText, @NonNull TextView eleventhText, @NonNull TextView eighthText,
      @NonNull TextView tenthText, @NonNull TextView sixthText, @NonNull TextView thirteenthText,
      @NonNull TextView seventhText, @NonNull TextView ninthText, @NonNull TextView fourteenthText,
      @NonNull TextView twelfthText, @NonNull TextView thirdText,
      @NonNull CircleImageView avatarImage, @NonNull TextView seventeenthText) {
    this.rootScroll = rootScroll;
    this.appBar = appBar;
    this.firstText = firstText;
    this.fifteenthText = fifteenthText;
    this.fifthText = fifthText;
    this.listLayout = listLayout;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.fourthText = fourthText;
    this.sixteenthText = sixteenthText;
    this.secondText = secondText;
    this.eleventhText = eleventhText;
    this.eighthText = eighthText;
    this.tenthText = tenthText;
    this.sixthText = sixthText;
    this.thirteenthText = thirteenthText;
    this.seventhText = seventhText;
    this.ninthText = ninthText;
    this.fourteenthText = fourteenthText;
    this.twelfthText = twelfthText;
    this.thirdText = thirdText;
    this.avatarImage = avatarImage;
    this.seventeenthText = seventeenthText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break leaves id on the missing view and the
    // later lookups never run.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each detail_text_N maps to the Nth ordinal field, for example detail_text_12 to
      // twelfthText. The lookups run in id order, with the non-text views in between.
      id = R.id.detail_text_1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.detail_text_2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail_text_3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.detail_text_4;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.detail_text_5;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.detail_text_6;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_7;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.detail_text_8;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // The root is cast after eight lookups. A root that is not a ScrollView throws
      // ClassCastException here, while a missing earlier id is reported first as
      // NullPointerException.
      ScrollView scrollView = (ScrollView) rootView;
      id = R.id.detail_text_9;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.detail_text_10;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.detail_text_11;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.detail_text_12;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.detail_text_13;
      TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.detail_text_14;
      TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      // In this layout main_content must be a LinearLayout and is stored as listLayout. A view of
      // another class with this id throws ClassCastException on assignment.
      id = R.id.main_content;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // The found view must be a CircleImageView, or the assignment throws ClassCastException
      // rather than taking the missing-id path.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.detail_text_15;
      TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.detail_text_16;
      TextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      id = R.id.detail_text_17;
      TextView seventeenthText = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above; the first argument
      // and scrollView are the same ScrollView.
      return new ScrollDetailBinding((ScrollView) rootView, appBar, firstText, fifteenthText,
          fifthText, listLayout, headerLayout, scrollView, fourthText, sixteenthText, secondText,
          eleventhText, eighthText, tenthText, sixthText, thirteenthText, seventhText, ninthText,
          fourteenthText, twelfthText, thirdText, avatarImage, seventeenthText);
    }
    // For example, if detail_text_16 is absent, id still holds that id and the message ends with
    // its resource name, while detail_text_17 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
