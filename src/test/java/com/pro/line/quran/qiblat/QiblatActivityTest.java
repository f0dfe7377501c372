/*
 * Checks the qibla screen reached from the prayer schedule. Each test stores a city label and
 * coordinates, then walks home, schedule and qibla through the real click handlers. It asserts on
 * the screen's text views or on the target rotation of its two rotating images. The sensor tests
 * add a fake accelerometer and magnetometer before the activity is built, feed one reading of
 * each, and compare the qibla image's rotation with the compass image's. The expected bearing is
 * the same number in text and rotation, so both paths must agree.
 */
package com.pro.line.quran.qiblat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;
import com.pro.line.quran.jadwalshalat.JadwalShalat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

import app.prayer.PrayerPreferences;
import app.quran.QuranPreferences;

/** The qibla compass from the prayer schedule: bearing and distance of the stored place, the needle on the sensors. */
@RunWith(RobolectricTestRunner.class)
public class QiblatActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both preferences are written before ActivityHome is built, so every screen along the chain
     * reads the stored place. Each click's started intent builds the next activity.
     */
    private QiblatActivity open(String city, float lat, float lon) {
        new QuranPreferences(app).setCity(city);
        new PrayerPreferences(app).setLocation(lat, lon);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.home_prayer).performClick();
        JadwalShalat schedule = Robolectric.buildActivity(JadwalShalat.class, shadowOf(app).getNextStartedActivity()).setup().get();
        schedule.findViewById(R.id.forward_button).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(QiblatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QiblatActivity.class, intent).setup().get();
    }

    /**
     * Returns a TextView's text as a String; the cast fails if the id names another view type.
     */
    private static String text(QiblatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static float target(Object view) throws Exception {
        // targetRotation is private on RotatableImageView, so it is read by reflection; getFloat
        // fails unless the field is a float.
        Field field = RotatableImageView.class.getDeclaredField("targetRotation");
        field.setAccessible(true);
        return field.getFloat(view);
    }

    @Test
    public void bearingAndDistanceOfTheStoredPlace() {
        // Expected values for two places: Jakarta gives 295.15 and distance 7917, Jayapura 291.34
        // and 11238. The distance shows through quran_from, and the latitude view holds the label
        // up to its first comma.
        QiblatActivity jakarta = open("Kota Jakarta Pusat, DKI Jakarta", -6.1745f, 106.827f);
        assertEquals("295.15° dari utara", text(jakarta, R.id.degree));
        assertEquals(app.getString(R.string.quran_from, "7917"), text(jakarta, R.id.city));
        assertEquals("Kota Jakarta Pusat", text(jakarta, R.id.latitude));
        // A second open in the same test rewrites both preferences and rebuilds the chain, so the
        // new screen reflects the new place.
        QiblatActivity jayapura = open("Kota Jayapura, Papua", -2.5337f, 140.7181f);
        assertEquals("291.34° dari utara", text(jayapura, R.id.degree));
        assertEquals(app.getString(R.string.quran_from, "11238"), text(jayapura, R.id.city));
    }

    @Test
    public void withoutAPlaceItAsksForOne() {
        // With the label Atur Lokasi, the stored Jakarta coordinates do not produce a bearing. The
        // degree view shows unknown, and the city view shows the input hint.
        QiblatActivity screen = open("Atur Lokasi", -6.1745f, 106.827f);
        assertEquals(app.getString(R.string.unknown), text(screen, R.id.degree));
        assertEquals(app.getString(R.string.tap_to_input_location_hint), text(screen, R.id.city));
    }

    @Test
    public void theNeedleTurnsWithTheSensors() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before open() so that they exist when the activity is built.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        QiblatActivity screen = open("Kota Jakarta Pusat, DKI Jakarta", -6.1745f, 106.827f);
        // Gravity straight down the z axis means the device lies flat. The magnetic reading then
        // sets a heading that must differ from zero by more than 1.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{20f, 20f, -40f}).build());
        float compass = target(screen.findViewById(R.id.compassImage));
        assertNotEquals(0f, compass, 1f);
        // Whatever the heading, the qibla image must sit 295.15 ahead of the compass image, within
        // 0.01, matching the Jakarta bearing text.
        assertEquals(295.15f, target(screen.findViewById(R.id.qiblaImage)) - compass, 0.01f);
    }

    @Test
    public void withoutAPlaceTheNeedleTurnsToTheDevicesFix() throws Exception {
        // Fine location permission and an enabled GPS provider are set up first. The stored label
        // is Atur Lokasi with zero coordinates, so the Jakarta bearing checked below must come
        // from the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        QiblatActivity screen = open("Atur Lokasi", 0f, 0f);

        // The fix carries Jakarta's coordinates and a current timestamp. Idling the looper
        // delivers it before the same sensor readings as the previous test are sent.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.1745);
        fix.setLongitude(106.827);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{20f, 20f, -40f}).build());
        float compass = target(screen.findViewById(R.id.compassImage));
        assertEquals(295.15f, target(screen.findViewById(R.id.qiblaImage)) - compass, 0.01f);
    }
}
