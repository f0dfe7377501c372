package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for a consent SDK internal check that forces debug consent; the consent SDK is not
 * rebuilt here, so it never forces it.
 */
public final class zzct {

    public static boolean zza(boolean value) {
        return false;
    }
}
