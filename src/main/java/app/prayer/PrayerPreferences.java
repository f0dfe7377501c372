/*
 * Reads and writes the location, atmosphere, time-zone offset, calculation method, correction and
 * notification settings in one private SharedPreferences file, returning the defaults shown when a
 * key is absent. Each setter opens its own editor and calls apply(), which commits the change
 * asynchronously. buildCalculator combines getLocation and getAtmosphere into a Location for the
 * astronomy code.
 */
package app.prayer;

import android.content.Context;
import android.content.SharedPreferences;

import app.location.Location;

public class PrayerPreferences {

    private final SharedPreferences prefs;

    public PrayerPreferences(Context context) {
        // The file name is the package name plus "_preferences", so any other code opening that
        // name shares these keys.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns altitude, pressure and temperature in that order, defaulting to 0, 1010 and 10;
     * buildCalculator reads them by index.
     */
    public float[] getAtmosphere() {
        return new float[] {
                prefs.getFloat("location_altitude", 0),
                prefs.getFloat("location_pressure", 1010f),
                prefs.getFloat("location_temperature", 10)
        };
    }

    public int getGmtOffset() {
        return prefs.getInt("GMTValue", 0);
    }

    /**
     * The time-zone offset comes from the caller rather than from getGmtOffset; PrayerSchedule
     * passes the result of its own zone lookup.
     */
    public Location buildCalculator(double timeZoneOffset) {
        float[] location = getLocation();
        Location calculator = new Location(location[0], location[1], timeZoneOffset, 0);
        float[] atmosphere = getAtmosphere();
        calculator.setAltitude(atmosphere[0]);
        calculator.setPressure(atmosphere[1]);
        calculator.setTemperature(atmosphere[2]);
        return calculator;
    }

    public int getCorrection() {
        return prefs.getInt("KoreksiX", 0);
    }

    /**
     * Index 0 is latitude and index 1 is longitude, the order buildCalculator relies on.
     */
    public float[] getLocation() {
        return new float[] {
                prefs.getFloat("location_latitude", -6.1745f),
                prefs.getFloat("location_longitude", 106.827f)
        };
    }

    public int getCalculationMethod() {
        return prefs.getInt("MethodX", 1);
    }

    public String getCoordinatePoint() {
        return prefs.getString("TitikKoordinat", "-");
    }

    /**
     * Each index has its own key, so index 3 reads notification_method_3, defaulting to 1 when
     * unset.
     */
    public int getNotificationMethod(int index) {
        return prefs.getInt("notification_method_" + index, 1);
    }

    public long getRemainingSeconds() {
        return prefs.getLong("remaining_second", 60);
    }

    public void setAtmosphere(float altitude, float pressure, float temperature) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("location_altitude", altitude);
        editor.putFloat("location_pressure", pressure);
        editor.putFloat("location_temperature", temperature);
        editor.apply();
    }

    public void setGmtOffset(int gmtOffset) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("GMTValue", gmtOffset);
        editor.apply();
    }

    public void setCorrection(int correction) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KoreksiX", correction);
        editor.apply();
    }

    public void setLocation(float latitude, float longitude) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("location_latitude", latitude);
        editor.putFloat("location_longitude", longitude);
        editor.apply();
    }

    public void setCalculationMethod(int method) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("MethodX", method);
        editor.apply();
    }

    public void setCoordinatePoint(String point) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("TitikKoordinat", point);
        editor.apply();
    }

    public void setNotificationMethod(int index, int method) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notification_method_" + index, method);
        editor.apply();
    }

    public void setRemainingSeconds(long seconds) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("remaining_second", seconds);
        editor.apply();
    }
}
