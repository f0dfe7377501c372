package app.ads.mediation;

import ads.LoadError;

/**
 * Callback for the result of an ad load.
 */
public interface AdLoadCallback<MediationAdT, MediationAdCallbackT> {
  /**
   * Called when the ad fails to load. The {@link LoadError} describes the failure.
   */
  void onFailure(LoadError error);
}
