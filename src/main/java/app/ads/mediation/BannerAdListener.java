package app.ads.mediation;

import ads.LoadError;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

/** A listener for banner adapter callbacks. */
@Deprecated
public interface BannerAdListener {
  /**
   * Called when the adapter fails to load an ad.
   *
   * @param mediationBannerAdapter MediationBannerAdapter associated with this callback
   * @param errorCode the error that occurred
   */
  void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter,
    LoadError errorCode);
  
  /**
   * Called when the adapter has loaded an ad.
   *
   * @param mediationBannerAdapter MediationBannerAdapter associated with this callback
   */
  void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);
  
  /**
   * Called when the ad opens.
   *
   * @param mediationBannerAdapter MediationBannerAdapter associated with this callback
   */
  void onAdOpened(MediationBannerAdapter mediationBannerAdapter);
  
  /**
   * Called when the ad closes.
   *
   * @param mediationBannerAdapter MediationBannerAdapter associated with this callback
   */
  void onAdClosed(MediationBannerAdapter mediationBannerAdapter);
  
  /**
   * Called when the ad is clicked.
   *
   * @param mediationBannerAdapter MediationBannerAdapter associated with this callback
   */
  void onAdClicked(MediationBannerAdapter mediationBannerAdapter);
  
  /**
   * Called when the ad reports an event.
   *
   * @param mediationBannerAdapter MediationBannerAdapter associated with this callback
   */
  void onAdEvent(MediationBannerAdapter mediationBannerAdapter, String name, String data);
}
