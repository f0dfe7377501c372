package com.google.android.gms.ads.nativead;

/** Stand-in for the Mobile Ads native ad; only its image type is named here. */
public abstract class NativeAd {

    /** Stand-in for an image asset of a native ad. */
    public abstract static class Image {
    }
}
