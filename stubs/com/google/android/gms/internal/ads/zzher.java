package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads internal factory interface: zzb() builds the value. */
public interface zzher<T> {
    T zzb();
}
