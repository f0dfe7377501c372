/*
 * Extends AdRequestBase for banner requests. Ten constructor arguments go to the base constructor
 * unchanged and in order, and one more RequestSettings value is kept in a final field.
 */
package app.ads.mediation;

import ads.RequestSettings;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Additional data for banner ad requests. */
public class BannerAdRequest extends AdRequestBase {
  private final RequestSettings requestSettings;
  
  public BannerAdRequest(
    Context context,
    String keywords,
    Bundle gender,
    Bundle impressionUrls,
    boolean trackingId,
    Location vendorString,
    int excludeKeywords,
    int appID,
    String testAds,
    RequestSettings activityControllerProvider,
    String requestSettings) {
    // The String argument declared last is what reaches the base constructor, not the
    // RequestSettings value.
    super(context, keywords, gender, impressionUrls, trackingId, vendorString,
      excludeKeywords, appID, testAds, requestSettings);
    // The field takes the RequestSettings parameter, which is declared second to last.
    this.requestSettings = activityControllerProvider;
  }
}
