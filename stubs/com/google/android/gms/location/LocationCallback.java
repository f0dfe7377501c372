package com.google.android.gms.location;

/** Stands in for Play services' LocationCallback: receives each fix of requested updates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
