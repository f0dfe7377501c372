/*
 * Binds a LinearLayout root holding a title, a RecyclerView, a SwitchButton and a footer
 * RelativeLayout. There is no inflate method, so an instance comes only from bind on a tree the
 * caller has already inflated. bind casts the root, looks up the four children by id in a fixed
 * order, and throws a NullPointerException naming the first id not found. The fields are final and
 * public for direct access once bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.customviews.SwitchButton;

import androidx.viewbinding.ViewBindings;

public final class SwitchSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, since bind passes the cast root for both this and the private root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * SwitchButton is the app's own view class, so the layout must declare this child with exactly
   * that class or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  private SwitchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull RelativeLayout footerLayout,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.switchButton = switchButton;
  }

  @NonNull
  public static SwitchSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Each lookup sets id first, so when it breaks out of the block the error message names that
      // lookup's id.
      id = 2131361987;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362212;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362630;
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131362759;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new SwitchSettingsBinding((LinearLayout) rootView, containerLayout, recyclerView,
          titleText, footerLayout, switchButton);
    }
    // The numeric id becomes a readable resource name; an unknown id raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
