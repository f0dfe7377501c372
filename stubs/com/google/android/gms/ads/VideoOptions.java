package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads video options of a native ad (the SDK is not rebuilt here). */
public final class VideoOptions {
}
