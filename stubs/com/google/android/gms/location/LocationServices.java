package com.google.android.gms.location;

import android.content.Context;

/** Stands in for Play services' LocationServices: hands out the LocationManager-backed client. */
public class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
