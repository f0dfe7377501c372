package consent.form;

import androidx.annotation.RecentlyNonNull;

/** Consent status of the user. */
public enum ConsentStatus {

  /**
   * Reordering these constants changes the values returned by ordinal().
   */
  @RecentlyNonNull
  UNKNOWN,

  @RecentlyNonNull
  NOT_REQUIRED,

  @RecentlyNonNull
  REQUIRED
}
