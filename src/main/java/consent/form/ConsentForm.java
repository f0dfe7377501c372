package consent.form;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

/**
 * Both arguments to show are annotated non-null, and the listener receives a FormError when the
 * form is dismissed.
 */
public interface ConsentForm {

  /** Listener to execute when a {@link ConsentForm} is dismissed. */
  public interface DismissListener {

    /** Called when a {@link ConsentForm} has been dismissed. */
    void onDismissed(FormError formError);
  }

  /** Shows the {@link ConsentForm}. */
  void show(
          @RecentlyNonNull Activity activity,
          @RecentlyNonNull DismissListener listener);
}
