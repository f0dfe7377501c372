package app.ads.mediation;

import ads.LoadError;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * A listener for interstitial adapter callbacks.
 */
@Deprecated
public interface InterstitialAdListener {
  /**
   * Called when the adapter fails to load an ad.
   *
   * @param mediationInterstitialAdapter MediationInterstitialAdapter associated with this callback
   * @param errorCode code representing the type of error that occurred
   * @deprecated Use {@link #onAdFailedToLoad(MediationInterstitialAdapter, LoadError)}
   */
  @Deprecated
  void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter,
    int errorCode);
  
  /**
   * Called when the adapter fails to load an ad.
   *
   * @param mediationInterstitialAdapter MediationInterstitialAdapter associated with this callback
   * @param error the error that occurred
   */
  void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter,
    LoadError error);
  
  /**
   * Called when the adapter has loaded an ad.
   *
   * @param mediationInterstitialAdapter MediationInterstitialAdapter associated with this callback
   */
  void onAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter);
  
  /**
   * Called when the ad opens.
   *
   * @param mediationInterstitialAdapter MediationInterstitialAdapter associated with this callback
   */
  void onAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter);
  
  /**
   * Called when the ad closes.
   *
   * @param mediationInterstitialAdapter MediationInterstitialAdapter associated with this callback
   */
  void onAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter);
}
