/*
 * Extends AdRequestBase for requests that need no extra data. It adds no fields, and its
 * constructor hands all ten arguments to the base constructor unchanged and in order.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Additional data for ad requests where no additional data is needed. */
public class SimpleAdRequest extends AdRequestBase {
  public SimpleAdRequest(
    Context context,
    String impressionUrls,
    Bundle vendorString,
    Bundle excludeKeywords,
    boolean appID,
    Location isTesting,
    int maxAdContentRating,
    int tagForUnderAgeOfConsent,
    String serverResponse,
    String label) {
    // The argument order must match the AdRequestBase constructor.
    super(context, impressionUrls, vendorString, excludeKeywords, appID, isTesting,
      maxAdContentRating, tagForUnderAgeOfConsent, serverResponse, label);
  }
}
