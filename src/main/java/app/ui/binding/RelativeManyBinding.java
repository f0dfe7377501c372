/*
 * Gives typed access to the thirteen required child views of a RelativeLayout-rooted layout: text
 * views, a nested RelativeLayout, two image buttons, a LinearLayout footer and a FrameLayout
 * container. inflate builds the view tree and passes its root to bind, which resolves each child
 * by ID in the declared order. bind constructs the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException carrying the resource name of the first view it could
 * not find. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class RelativeManyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  private RelativeManyBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull RelativeLayout contentLayout, @NonNull TextView bodyText,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout frameContainer,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.footerLayout = footerLayout;
    this.frameContainer = frameContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent lends layout parameters to the root, and addView
    // attaches it afterwards when asked, which needs parent to be non-null.
    View root = inflater.inflate(2131558494, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeManyBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name it. If both headerText and
    // bodyText were missing, only headerText's ID is reported, because the first break skips the
    // remaining lookups.
    int id;
    missingId: {
      id = 2131361913;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131361914;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361915;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361916;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131361917;
      // contentLayout is a nested RelativeLayout found by ID, not the root itself.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361918;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131361965;
      // firstButton and secondButton are both ImageButtons checked in this order, so the first of
      // them to be missing is the one named.
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361975;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362165;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362513;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362808;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362829;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131362844;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded here; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new RelativeManyBinding((RelativeLayout) rootView, headerText, titleText, subtitleText,
          captionText, contentLayout, bodyText, firstButton, secondButton, footerLayout,
          frameContainer, primaryText, secondaryText, tertiaryText);
    }
    // getResourceName converts the failing ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
