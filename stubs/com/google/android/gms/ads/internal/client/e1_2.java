package com.google.android.gms.ads.internal.client;

/** Stand-in for the Mobile Ads internal video controller of a mediated ad. */
public interface e1_2 {
}
