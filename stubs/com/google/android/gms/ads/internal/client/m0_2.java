package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

/** Stand-in for the Mobile Ads internal stub that wraps a binder as an {@link n0_2}. */
public final class m0_2 {

    public static n0_2 zzd(IBinder binder) {
        return () -> binder;
    }
}
