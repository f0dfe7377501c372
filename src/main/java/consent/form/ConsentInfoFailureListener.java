package consent.form;

import androidx.annotation.RecentlyNonNull;

/** Failure listener for receiving updated consent information. */
public interface ConsentInfoFailureListener {

  /** Called when an error occurred updating consent information. */
  void onConsentInfoUpdateFailure(@RecentlyNonNull FormError formError);
}
