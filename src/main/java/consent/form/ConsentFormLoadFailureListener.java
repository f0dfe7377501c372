package consent.form;

import androidx.annotation.RecentlyNonNull;

/** Failure listener for receiving a {@link ConsentForm}. */
public interface ConsentFormLoadFailureListener {

  /** Called when an error occurred loading a {@link ConsentForm}. */
  void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
