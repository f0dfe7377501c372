package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

/** Stand-in for a Mobile Ads internal binder interface (app-event listener of an ad view). */
public interface n0_2 extends IInterface {
}
