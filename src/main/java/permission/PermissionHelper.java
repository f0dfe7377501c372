package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * Permission and location-provider checks of the prayer schedule, and the device's own
 * reverse-geocoding of a position into "city, province".
 */
public class PermissionHelper {
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when either the GPS or the network provider is on.
     */
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Below API 33 notifications need no runtime permission.
     */
    public boolean hasNotificationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * "city, province" from the platform geocoder, or an empty string when it has no answer, so
     * the caller asks the server instead.
     */
    @SuppressWarnings("deprecation")
    public String resolveLocationName(float latitude, float longitude) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getLocality() == null) {
                return "";
            }
            Address address = addresses.get(0);
            String province = address.getAdminArea() != null ? address.getAdminArea() : address.getLocality();
            return address.getLocality() + ", " + province;
        } catch (Exception e) {
            return "";
        }
    }
}
