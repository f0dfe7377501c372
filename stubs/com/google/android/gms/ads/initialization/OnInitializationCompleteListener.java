package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads callback told when initialisation ends. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
