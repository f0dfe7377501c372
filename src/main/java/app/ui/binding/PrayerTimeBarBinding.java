package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holder for R.layout.prayer_time_bar, bound only as an include of PrayerScheduleScreenBinding. It holds
 * no views but its root.
 */
public final class PrayerTimeBarBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrayerTimeBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** A root that is not a LinearLayout throws ClassCastException. */
  @NonNull
  public static PrayerTimeBarBinding bind(@NonNull View rootView) {
    return new PrayerTimeBarBinding((LinearLayout) rootView);
  }
}
