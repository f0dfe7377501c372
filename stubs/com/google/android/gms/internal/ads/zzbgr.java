package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal loaded-ad type, passed to the native-ad callbacks. */
public class zzbgr {
}
