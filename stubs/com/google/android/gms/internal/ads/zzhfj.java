package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads internal provider interface: zzb() gives the value. */
public interface zzhfj<T> {
    T zzb();
}
