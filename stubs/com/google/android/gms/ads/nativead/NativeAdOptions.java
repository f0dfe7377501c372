package com.google.android.gms.ads.nativead;

/** Stand-in for the Mobile Ads options of a native ad request (the SDK is not rebuilt here). */
public final class NativeAdOptions {
}
