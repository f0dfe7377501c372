package consent.form;

import androidx.annotation.RecentlyNonNull;

/** Success listener for receiving a {@link ConsentForm}. */
public interface ConsentFormLoadSuccessListener {

  /** Called when a {@link ConsentForm} has been successfully loaded. */
  void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
