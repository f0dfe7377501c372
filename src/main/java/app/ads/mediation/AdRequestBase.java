/*
 * Holds the ten values of an ad request. They are set once in the constructor and never changed
 * afterwards, and the class offers no getters, so only code inside it can read them.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Base of the ad requests: keeps the ten values every request carries.
 */
public class AdRequestBase {
  private final Context context;
  private final String bidResponse;
  private final Bundle serverParameters;
  private final Bundle mediationExtras;
  private final boolean testing;
  private final Location location;
  private final int childDirectedTreatment;
  private final int underAgeOfConsent;
  private final String maxAdContentRating;
  private final String watermark;

  /**
   * Every argument is stored exactly as given, with no null checks. The two Bundles and the
   * Location are kept by reference, so later changes the caller makes to them show through here.
   */
  public AdRequestBase(
    Context context,
    String bidResponse,
    Bundle serverParameters,
    Bundle mediationExtras,
    boolean testing,
    Location location,
    int childDirectedTreatment,
    int underAgeOfConsent,
    String maxAdContentRating,
    String watermark) {
    this.context = context;
    this.bidResponse = bidResponse;
    this.serverParameters = serverParameters;
    this.mediationExtras = mediationExtras;
    this.testing = testing;
    this.location = location;
    this.childDirectedTreatment = childDirectedTreatment;
    this.underAgeOfConsent = underAgeOfConsent;
    this.maxAdContentRating = maxAdContentRating;
    this.watermark = watermark;
  }
}
