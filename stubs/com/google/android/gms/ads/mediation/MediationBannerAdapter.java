package com.google.android.gms.ads.mediation;

/** Stand-in for the Mobile Ads mediation banner adapter: no ad network is mediated here. */
public interface MediationBannerAdapter {
}
