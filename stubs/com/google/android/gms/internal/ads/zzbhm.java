package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for the Mobile Ads internal stub that wraps a binder as a {@link zzbhn}. */
public final class zzbhm {

    public static zzbhn zzb(IBinder binder) {
        return () -> binder;
    }
}
