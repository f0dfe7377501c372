package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads media content of a native ad (the SDK is not rebuilt here). */
public interface MediaContent {
}
