package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads initialisation status: no ad adapter is loaded. */
public class InitializationStatus {
}
