package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal native-ad options parcel of an interstitial request. */
public class zzbfl {
}
