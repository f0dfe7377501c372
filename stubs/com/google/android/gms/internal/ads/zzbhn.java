package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for a Mobile Ads internal binder interface (delayed banner ad listener). */
public interface zzbhn extends IInterface {
}
