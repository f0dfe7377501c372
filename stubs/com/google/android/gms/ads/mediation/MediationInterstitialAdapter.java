package com.google.android.gms.ads.mediation;

/** Stand-in for the Mobile Ads mediation interstitial adapter: no ad network is mediated here. */
public interface MediationInterstitialAdapter {
}
