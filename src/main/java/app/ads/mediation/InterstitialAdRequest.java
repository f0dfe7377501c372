/*
 * Extends AdRequestBase for interstitial requests. The first ten constructor arguments go to the
 * base constructor unchanged and in order, and the last argument, a zzbfl, is kept in a final
 * field.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbfl;

/**
 * Additional data for interstitial ad requests.
 */
public class InterstitialAdRequest extends AdRequestBase {
  private final zzbfl nativeAd;
  
  public InterstitialAdRequest(
    Context context,
    String keywords,
    Bundle gender,
    Bundle impressionUrls,
    boolean trackingId,
    Location vendorString,
    int excludeKeywords,
    int appID,
    String isTesting,
    String label,
    zzbfl nativeAd) {
    super(context, keywords, gender, impressionUrls, trackingId, vendorString,
      excludeKeywords, appID, isTesting, label);
    // Only this field is held here; every other argument is stored by AdRequestBase.
    this.nativeAd = nativeAd;
  }
}
