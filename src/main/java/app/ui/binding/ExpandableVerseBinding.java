/*
 * Gives typed access to an expandable item layout with a LinearLayout root: a title, an
 * ExpandableLayout, five image buttons, row layouts, four text views and a LinkyTextView. inflate
 * builds the tree with the inflater's attachToRoot set to false, adds it to the parent only when
 * asked, and then delegates to bind. bind looks up each child by id one after another and throws a
 * NullPointerException naming the first id not found; the constructor runs only after every lookup
 * has succeeded. Because the constructor takes many views of the same types in a fixed order, its
 * call in bind has to match the parameter list exactly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pro.line.quran.customviews.ExpandableLayout;
import com.pro.line.quran.linktextView.LinkyTextView;

import androidx.viewbinding.ViewBindings;

public final class ExpandableVerseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkyTextView linkText;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton fifthButton;

  @NonNull
  public final ImageButton fourthButton;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageButton secondButton;

  /**
   * bind fills this field with the root LinearLayout rather than a looked-up child, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Filled by bind from the first lookup, the TextView bind stores in its local named title.
   */
  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order above, so a change to either must be matched
   * in the call at the end of bind.
   */
  private ExpandableVerseBinding(@NonNull LinearLayout rootView, @NonNull LinkyTextView linkText,
      @NonNull ExpandableLayout expandableLayout, @NonNull LinearLayout firstRow,
      @NonNull ImageButton firstButton, @NonNull ImageButton fifthButton,
      @NonNull ImageButton fourthButton, @NonNull LinearLayout secondRow,
      @NonNull ImageButton secondButton, @NonNull LinearLayout thirdRow,
      @NonNull ImageButton thirdButton, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.expandableLayout = expandableLayout;
    this.firstRow = firstRow;
    this.firstButton = firstButton;
    this.fifthButton = fifthButton;
    this.fourthButton = fourthButton;
    this.secondRow = secondRow;
    this.secondButton = secondButton;
    this.thirdRow = thirdRow;
    this.thirdButton = thirdButton;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so when attachToParent is true the explicit addView
    // below is the only attach; that path throws if parent is null.
    View root = inflater.inflate(2131558650, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableVerseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block at once; because id was set just before that lookup,
    // the error message names the first view missing in lookup order.
    missingId: {
      id = 2131361873;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362123;
      // ExpandableLayout and LinkyTextView come from the app's own view packages, so the layout
      // must declare children of exactly these classes or the cast throws ClassCastException.
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = 2131362183;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362214;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362215;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362216;
      ImageButton fourthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131362217;
      ImageButton fifthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = 2131362348;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131362450;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The root is cast only after the first nine lookups, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362716;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362729;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362807;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362821;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362830;
      LinkyTextView linkText = (LinkyTextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Five ImageButtons and four TextViews share types here, so swapping two arguments would
      // still compile but bind the wrong views; the order follows the constructor's parameters,
      // not the lookup order.
      return new ExpandableVerseBinding((LinearLayout) rootView, linkText, expandableLayout,
          firstRow, firstButton, fifthButton, fourthButton, secondRow, secondButton, rootLayout,
          thirdButton, textFour, textOne, textThree, textTwo, title);
    }
    // The numeric id becomes a readable resource name for the message; an id unknown to the
    // Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
