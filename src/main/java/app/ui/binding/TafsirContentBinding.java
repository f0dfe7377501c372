/*
 * Binds the fragment_tafsir_content layout, a FrameLayout root, to typed references. These cover
 * four TextViewPrimary views, four ExpandableLayouts, six LinkyTextViewTafsir views, three plain
 * TextViews and a LinearLayout. Callers use the three-argument inflate, which inflates unattached,
 * optionally attaches by hand and passes the root to bind. bind resolves every id in a fixed
 * order. It returns only when all are present and otherwise throws with the first missing id's
 * name. contentFrame is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.R;
import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.customviews.TextViewPrimary;
import com.pro.line.quran.linktextView.LinkyTextViewTafsir;

import androidx.viewbinding.ViewBindings;

/**
 * Several field names do not mirror their ids. titleText comes from titleText1, headerText from
 * title2, footerText from title3, and each primaryTextN from JalalainTextN.
 */
public final class TafsirContentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  @NonNull
  public final ExpandableLayout expandableLayout4;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextViewPrimary primaryText1;

  @NonNull
  public final TextViewPrimary primaryText2;

  @NonNull
  public final TextViewPrimary primaryText3;

  @NonNull
  public final TextViewPrimary primaryText4;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinkyTextViewTafsir tafsirText1;

  @NonNull
  public final LinkyTextViewTafsir tafsirText2;

  @NonNull
  public final LinkyTextViewTafsir tafsirText3;

  @NonNull
  public final LinkyTextViewTafsir tafsirText4;

  @NonNull
  public final LinkyTextViewTafsir tafsirText5;

  @NonNull
  public final LinkyTextViewTafsir tafsirText6;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow their own order, distinct from both the lookup order and the field
   * order. Only the call in bind needs to match it.
   */
  private TafsirContentBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLayout expandableLayout1, @NonNull ExpandableLayout expandableLayout2,
      @NonNull ExpandableLayout expandableLayout3, @NonNull ExpandableLayout expandableLayout4,
      @NonNull FrameLayout contentFrame, @NonNull TextViewPrimary primaryText1,
      @NonNull TextViewPrimary primaryText2, @NonNull TextViewPrimary primaryText3,
      @NonNull TextViewPrimary primaryText4, @NonNull TextView footerText,
      @NonNull TextView headerText, @NonNull LinearLayout listLayout,
      @NonNull LinkyTextViewTafsir tafsirText1, @NonNull LinkyTextViewTafsir tafsirText2,
      @NonNull LinkyTextViewTafsir tafsirText3, @NonNull LinkyTextViewTafsir tafsirText4,
      @NonNull LinkyTextViewTafsir tafsirText5, @NonNull LinkyTextViewTafsir tafsirText6,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.expandableLayout4 = expandableLayout4;
    this.contentFrame = contentFrame;
    this.primaryText1 = primaryText1;
    this.primaryText2 = primaryText2;
    this.primaryText3 = primaryText3;
    this.primaryText4 = primaryText4;
    this.footerText = footerText;
    this.headerText = headerText;
    this.listLayout = listLayout;
    this.tafsirText1 = tafsirText1;
    this.tafsirText2 = tafsirText2;
    this.tafsirText3 = tafsirText3;
    this.tafsirText4 = tafsirText4;
    this.tafsirText5 = tafsirText5;
    this.tafsirText6 = tafsirText6;
    this.titleText = titleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafsirContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the fragment root. When attachToParent is true, the parent
    // is required, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tafsir_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafsirContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups start with the four JalalainText ids. A layout missing several views reports the
      // earliest one in this sequence.
      id = R.id.JalalainText1;
      TextViewPrimary primaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText1 == null) {
        break missingId;
      }

      id = R.id.JalalainText2;
      TextViewPrimary primaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText2 == null) {
        break missingId;
      }

      id = R.id.JalalainText3;
      TextViewPrimary primaryText3 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText3 == null) {
        break missingId;
      }

      id = R.id.JalalainText4;
      TextViewPrimary primaryText4 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText4 == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The four Expandable ids are resolved one after another, so Expandable3 is reported only
      // when Expandable1 and Expandable2 were both found.
      id = R.id.Expandable1;
      ExpandableLayout expandableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      id = R.id.Expandable2;
      ExpandableLayout expandableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout2 == null) {
        break missingId;
      }

      id = R.id.Expandable3;
      ExpandableLayout expandableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout3 == null) {
        break missingId;
      }

      id = R.id.Expandable4;
      ExpandableLayout expandableLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout4 == null) {
        break missingId;
      }

      // This cast is not checked against the missing-view path. A root that is not a FrameLayout
      // throws ClassCastException once the earlier lookups have passed.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.titleText1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // text1 through text6 are all LinkyTextViewTafsir. title2 falls between text1 and text2, so
      // the order of checks interleaves headers and body texts.
      id = R.id.text1;
      LinkyTextViewTafsir tafsirText1 = ViewBindings.findChildViewById(rootView, id);
      if (tafsirText1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.text2;
      LinkyTextViewTafsir tafsirText2 = ViewBindings.findChildViewById(rootView, id);
      if (tafsirText2 == null) {
        break missingId;
      }

      id = R.id.text3;
      LinkyTextViewTafsir tafsirText3 = ViewBindings.findChildViewById(rootView, id);
      if (tafsirText3 == null) {
        break missingId;
      }

      id = R.id.text4;
      LinkyTextViewTafsir tafsirText4 = ViewBindings.findChildViewById(rootView, id);
      if (tafsirText4 == null) {
        break missingId;
      }

      id = R.id.text5;
      LinkyTextViewTafsir tafsirText5 = ViewBindings.findChildViewById(rootView, id);
      if (tafsirText5 == null) {
        break missingId;
      }

      id = R.id.text6;
      LinkyTextViewTafsir tafsirText6 = ViewBindings.findChildViewById(rootView, id);
      if (tafsirText6 == null) {
        break missingId;
      }

      // title3 is checked last. If it is absent, all the other lookups passed and the error names
      // title3.
      id = R.id.title3;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new TafsirContentBinding((FrameLayout) rootView, expandableLayout1, expandableLayout2,
          expandableLayout3, expandableLayout4, contentFrame, primaryText1, primaryText2,
          primaryText3, primaryText4, footerText, headerText, listLayout, tafsirText1, tafsirText2,
          tafsirText3, tafsirText4, tafsirText5, tafsirText6, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name from getResourceName for the id left in id,
    // which is the one whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
