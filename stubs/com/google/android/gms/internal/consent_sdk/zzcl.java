package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the consent SDK internal that names this device for the test-device list. */
public final class zzcl {

    public static String zza(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
