/*
 * Binds the view tree of layout settings, whose root is a RelativeLayout, to final fields for an
 * app bar, a back button, a radio group with two buttons, seven RelativeLayout rows, a scroll
 * view, six switches and nine text views. The inflate overloads create the tree and hand it to
 * bind. bind looks up every child in a fixed order and builds an instance only when all of them
 * exist. A single missing ID aborts the whole binding with an exception naming that ID, so the
 * layout and this class must change together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pro.line.quran.R;
import com.pro.line.quran.customviews.MyScrollView;
import com.pro.line.quran.customviews.SwitchButton;

public final class SettingsBinding {
  /**
   * The root RelativeLayout returned by getRoot; contentLayout refers to the same object.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appBar;

  public final TextView titleText;

  public final ImageButton backButton;

  public final LinearLayout headerLayout;

  /**
   * Not a child lookup: bind fills it by casting the root, so it and rootView are one view.
   */
  public final RelativeLayout contentLayout;

  /**
   * The group and its two buttons are each found by their own ID under the root, not through the
   * group's children.
   */
  public final RadioGroup radioGroup;

  public final RadioButton radioFirst;

  public final RadioButton radioSecond;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  public final RelativeLayout rowSix;

  public final MyScrollView scrollView;

  public final SwitchButton switchFirst;

  public final SwitchButton switchSecond;

  public final SwitchButton switchThird;

  public final SwitchButton switchFourth;

  public final SwitchButton switchFifth;

  public final SwitchButton switchSixth;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final TextView textSixth;

  public final TextView textSeventh;

  public final TextView textEighth;

  /**
   * Declared after the text views, matching the order in which bind looks it up and passes it to
   * the constructor.
   */
  public final RelativeLayout rowSeven;

  public final TextView textNinth;

  /**
   * Only bind calls this, and only after every lookup succeeded. Many parameters share a type, so
   * swapping two arguments at the call in bind would still compile but wire the wrong views to
   * fields.
   */
  private SettingsBinding(RelativeLayout rootView, AppBarLayout appBar, TextView titleText,
      ImageButton backButton, LinearLayout headerLayout, RelativeLayout contentLayout,
      RadioGroup radioGroup, RadioButton radioFirst, RadioButton radioSecond,
      RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
      RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix,
      MyScrollView scrollView, SwitchButton switchFirst, SwitchButton switchSecond,
      SwitchButton switchThird, SwitchButton switchFourth, SwitchButton switchFifth,
      SwitchButton switchSixth, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
      TextView textEighth, RelativeLayout rowSeven, TextView textNinth) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.scrollView = scrollView;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.switchFifth = switchFifth;
    this.switchSixth = switchSixth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.rowSeven = rowSeven;
    this.textNinth = textNinth;
  }

  /**
   * Gives the caller the top-level view to attach or pass to setContentView; it is the same
   * instance as contentLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given layout params from a container.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand, so the inflated root, not the
    // parent, is what bind receives. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree shaped like the settings layout, whether from inflate or from a caller;
   * only children of rootView are searched for the IDs.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    // Each null check breaks to the throw with id left on the failing ID. For example, if row_four
    // is absent, app_bar through row_three succeed, id holds row_four's ID at the break, the
    // message names it, and no later ID is checked.
    missingId: {
      // The first ID tried; if it is missing, nothing else is looked up.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, before radio_group
      // is ever checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_first;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radio_second;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      // Rows one to six are looked up consecutively; row seven comes much later, after the text
      // views.
      id = R.id.row_one;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.row_five;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.row_six;
      RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      // Found by ID like the plain views; its type comes from the assignment target, so a view of
      // another class under this ID fails at runtime, not at compile time.
      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Six switches, checked in order first to sixth; a gap stops the binding at the first absent
      // one.
      id = R.id.switch_first;
      SwitchButton switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switch_second;
      SwitchButton switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.switch_third;
      SwitchButton switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = R.id.switch_fourth;
      SwitchButton switchFourth = ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      id = R.id.switch_fifth;
      SwitchButton switchFifth = ViewBindings.findChildViewById(rootView, id);
      if (switchFifth == null) {
        break missingId;
      }

      id = R.id.switch_sixth;
      SwitchButton switchSixth = ViewBindings.findChildViewById(rootView, id);
      if (switchSixth == null) {
        break missingId;
      }

      // Eight text views in order first to eighth; text_ninth is checked only after row_seven.
      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      // Checked after all eight text views, so a layout missing both text_third and row_seven
      // reports text_third.
      id = R.id.row_seven;
      RelativeLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, and contentLayout already holds the
      // same object.
      return new SettingsBinding((RelativeLayout) rootView, appBar, titleText, backButton,
          headerLayout, contentLayout, radioGroup, radioFirst, radioSecond, rowOne, rowTwo,
          rowThree, rowFour, rowFive, rowSix, scrollView, switchFirst, switchSecond, switchThird,
          switchFourth, switchFifth, switchSixth, textFirst, textSecond, textThird, textFourth,
          textFifth, textSixth, textSeventh, textEighth, rowSeven, textNinth);
    }
    // getResourceName converts the failing id into its resource name so the message identifies the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
