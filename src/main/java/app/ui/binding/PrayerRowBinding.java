/*
 * Binds the prayer_row layout, resolving five children (a name TextView, a TextSwitcher, a generic
 * label view, an ImageButton and a divider view) into final fields. The one-argument inflate
 * forwards with a null parent and no attaching. The full form inflates detached, adds to the
 * parent on request, and calls bind. bind looks up the ids in a fixed order and throws naming the
 * first missing one, so every field is set whenever a binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

/**
 * One row of the prayer schedule: name, time switcher, the alarm bell inside a wider tap area,
 * and the divider under it.
 */
public final class PrayerRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextSwitcher timeSwitcher;

  /**
   * labelButton and divider are typed as plain View, so the lookup accepts any view class under
   * their ids.
   */
  @NonNull
  public final View labelButton;

  @NonNull
  public final ImageButton alarmButton;

  @NonNull
  public final View divider;

  private PrayerRowBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextSwitcher timeSwitcher, @NonNull View labelButton,
      @NonNull ImageButton alarmButton, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.timeSwitcher = timeSwitcher;
    this.labelButton = labelButton;
    this.alarmButton = alarmButton;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.prayer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerRowBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.prayer_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.prayer_time_switcher;
      TextSwitcher timeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (timeSwitcher == null) {
        break missingId;
      }

      id = R.id.prayer_label_button;
      View labelButton = ViewBindings.findChildViewById(rootView, id);
      if (labelButton == null) {
        break missingId;
      }

      id = R.id.prayer_alarm_button;
      ImageButton alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.prayer_row_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new PrayerRowBinding((LinearLayout) rootView, nameText, timeSwitcher, labelButton,
          alarmButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that failed, for example prayer_row_divider
    // when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
