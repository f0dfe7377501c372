/*
 * Drives the prayer schedule screen the way a user reaches it: build ActivityHome, tap its prayer
 * entry, then build JadwalShalat from the intent that tap starts. The tests cover several things:
 * the seven times against PrayerSchedule's today instance, stepping back a day and coming back on
 * resume, switching the calculation method, storing a time offset in the settings screen, and
 * setting the place by GPS through a local server or by hand from province and city lists. Every
 * test runs in the Asia/Jakarta zone with a stored city, set in jakarta and undone in restore, and
 * PrayerSchedule is reset on both sides.
 */
package com.pro.line.quran.jadwalshalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pro.line.quran.teslokasi.CityListActivity;
import com.pro.line.quran.teslokasi.ProvinceListActivity;

import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.TimeZone;

import app.prayer.PrayerPreferences;
import app.prayer.PrayerSchedule;
import app.quran.QuranPreferences;

/** The prayer schedule screen from the home screen: times, days, method, offsets, place. */
@RunWith(RobolectricTestRunner.class)
public class JadwalShalatTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The zone in force before the test, put back in restore since jakarta overrides the JVM
     * default.
     */
    private TimeZone zone;

    @Before
    public void jakarta() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        // Reset after the zone changes so the schedule is computed for Jakarta and not for the
        // previous zone.
        PrayerSchedule.reset();
        new QuranPreferences(app).setCity("Kota Jakarta Pusat, DKI Jakarta");
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        PrayerSchedule.reset();
    }

    /**
     * Waits in real time while feeding the paused main looper. Each pass advances it 100 ms and
     * then sleeps 20 ms, so background threads can finish and post back their results. 4000 ms
     * therefore gives roughly 4000 / 20 passes, minus the time the looper work takes.
     */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private Intent tapHome(int id) {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(id).performClick();
        // Home starts its target through the application, so the intent is read from the
        // application shadow and not from the activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private JadwalShalat openSchedule() {
        Intent intent = tapHome(R.id.home_prayer);
        assertEquals(JadwalShalat.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(JadwalShalat.class, intent).setup().get();
    }

    private static String timeAt(JadwalShalat screen, int row) {
        View rowView = ((android.view.ViewGroup) screen.findViewById(R.id.empty_layout)).getChildAt(row);
        TextSwitcher switcher = rowView.findViewById(R.id.prayer_time_switcher);
        // The switcher holds two TextViews; only its current one carries the shown time.
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    private static String text(JadwalShalat screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleShowsTheStoredPlaceTodayAndMovesBackADay() {
        ActivityController<JadwalShalat> controller = Robolectric.buildActivity(JadwalShalat.class, tapHome(R.id.home_prayer)).setup();
        JadwalShalat screen = controller.get();
        {
            java.util.GregorianCalendar[] times = PrayerSchedule.getTodayInstance(app).getTimes();
            // Builds the same pattern the screen uses so the strings compare equal. The 24-hour
            // form ends with a space, and the other form adds AM or PM.
            java.text.SimpleDateFormat hm = new java.text.SimpleDateFormat(android.text.format.DateFormat.is24HourFormat(app) ? "HH:mm " : "hh:mm a", java.util.Locale.getDefault());
            for (int i = 0; i < 7; i++) assertEquals(hm.format(times[i].getTime()), timeAt(screen, i));
        }
        assertTrue(text(screen, R.id.line2_text), text(screen, R.id.line2_text).endsWith(" H"));
        assertEquals("Kota Jakarta Pusat, DKI Jakarta", text(screen, R.id.line3_text));
        String today = text(screen, R.id.line1_text);
        screen.findViewById(R.id.refresh_button).performClick();
        assertNotEquals(today, text(screen, R.id.line1_text));
        // A past day highlights no row: every name has the same colour.
        android.view.ViewGroup rows = screen.findViewById(R.id.empty_layout);
        int colour = ((TextView) rows.getChildAt(0).findViewById(R.id.prayer_name_text)).getCurrentTextColor();
        // Compares rows 1 to 6 with row 0's colour; any highlighted row would differ.
        for (int i = 1; i < 7; i++) {
            assertEquals(colour, ((TextView) rows.getChildAt(i).findViewById(R.id.prayer_name_text)).getCurrentTextColor());
        }
        // Back on screen it shows today again, and one tap back is yesterday, not two days back.
        String yesterday = text(screen, R.id.line1_text);
        // Pausing and resuming brings the screen back to today and its day offset back to zero,
        // which the single tap after it proves by landing on yesterday.
        controller.pause().resume();
        assertEquals(today, text(screen, R.id.line1_text));
        screen.findViewById(R.id.refresh_button).performClick();
        assertEquals(yesterday, text(screen, R.id.line1_text));
    }

    @Test
    public void methodPickerStoresTheMethodAndRedraws() {
        JadwalShalat screen = openSchedule();
        String isha = timeAt(screen, 5);
        // Moves the wall clock five seconds past uptime before the tap, as relocateByGps and
        // placeByHandFromProvinceThenCity also do, so the click is not taken for a too-quick
        // repeat.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        screen.findViewById(R.id.confirm_button).performClick();
        // The picker is a DialogFragment committed through the main looper, so it exists only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("eD9i4Kl");
        // Taps the picker row with this raw id; method 2 is what gets stored.
        picker.getView().findViewById(2131362484).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, new PrayerPreferences(app).getCalculationMethod());
        // Both the header text and the Isha time are redrawn from the new method without reopening
        // the screen.
        assertEquals(app.getString(R.string.ehb_jadwal_shalat2), text(screen, R.id.header_text_2));
        assertNotEquals(isha, timeAt(screen, 5));
    }

    @Test
    public void offsetsAreStoredAndMoveTheTimes() {
        JadwalShalat screen = openSchedule();
        String fajr = timeAt(screen, 0);
        screen.findViewById(R.id.back_button_4).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(JadwalShalatSettings.class.getName(), settings.getComponent().getClassName());
        JadwalShalatSettings offsets = Robolectric.buildActivity(JadwalShalatSettings.class, settings).setup().get();
        // The Subuh row is reached through the parent of its value text, and its first child is
        // checked to be sure the right row is used.
        ViewGroup fajrRow = (ViewGroup) offsets.findViewById(R.id.juz_text).getParent();
        assertEquals("Subuh", ((TextView) fajrRow.getChildAt(0)).getText().toString());
        // Two taps store an offset of 2, which shows up two minutes later on Subuh.
        offsets.findViewById(R.id.zoom_out_button).performClick();
        offsets.findViewById(R.id.zoom_out_button).performClick();
        assertEquals(2, new QuranPreferences(app).getInt("ReB5F8mK", 0));
        // Going back starts a fresh JadwalShalat, which is built from that intent to read the
        // moved time.
        offsets.getOnBackPressedDispatcher().onBackPressed();
        Intent back = shadowOf(app).getNextStartedActivity();
        JadwalShalat again = Robolectric.buildActivity(JadwalShalat.class, back).setup().get();
        assertEquals(minutes(fajr) + 2, minutes(timeAt(again, 0)));
    }

    private static int minutes(String time) {
        // Splits on a colon or space and keeps hours modulo 12, so the 24-hour and AM/PM forms
        // compare alike. For example, "04:35 " gives 4 * 60 + 35 = 275, and "12:10 PM" gives 0 *
        // 60 + 10 = 10.
        String[] hm = time.trim().split("[: ]");
        return Integer.parseInt(hm[0]) % 12 * 60 + Integer.parseInt(hm[1]);
    }

    @Test
    public void placeByGpsTakesTheNearestCityFromTheServer() throws Exception {
        // The city name for the fix comes back from this local server, so it must be running
        // before the screen asks for it.
        server.LocalServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.90);
        fix.setLongitude(107.60);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Feeds the fix to the shadow manager before the screen opens, so the request it makes can
        // be answered with it.
        shadowOf(manager).simulateLocation(fix);
        JadwalShalat screen = openSchedule();
        relocateByGps(screen);
        float[] stored = new PrayerPreferences(app).getLocation();
        assertEquals(-6.90, stored[0], 1e-4);
        assertEquals("Kota Bandung, Jawa Barat", new QuranPreferences(app).getCity());
        assertEquals("Kota Bandung, Jawa Barat", text(screen, R.id.line3_text));
    }

    private static void relocateByGps(JadwalShalat screen) throws Exception {
        // Each step below opens the next fragment only after the looper runs. The final idle is in
        // real time because the lookup runs off the main thread.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        screen.findViewById(R.id.more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = screen.getSupportFragmentManager().findFragmentByTag("stRv3j3");
        menu.getView().findViewById(R.id.secondText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("uXy7t4G");
        sheet.getView().findViewById(2131361994).performClick();
        // Four real seconds cover the location wait and the server answer together.
        idle(4000);
    }

    @Test
    public void placeByGpsWithoutAFixOrWithLocationOffEndsTheWait() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        JadwalShalat screen = openSchedule();
        relocateByGps(screen);
        assertEquals("Lokasi tidak ditemukan", text(screen, R.id.line3_text));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // With location off, the settings opened are answered, so the place is asked for again.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With the provider off, the screen starts the location settings for result with request
        // code 2000, and the wait popup is closed here too.
        relocateByGps(screen);
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals(2000, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void placeByHandFromProvinceThenCity() {
        JadwalShalat screen = openSchedule();
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        screen.findViewById(R.id.more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = screen.getSupportFragmentManager().findFragmentByTag("stRv3j3");
        menu.getView().findViewById(R.id.last_text).performClick();
        Intent provinces = shadowOf(app).getNextStartedActivity();
        ProvinceListActivity provinceList = Robolectric.buildActivity(ProvinceListActivity.class, provinces).setup().get();
        RecyclerView list = provinceList.findViewById(R.id.recyclerview);
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 2 opens the city list for that province, which holds 2 cities.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent cities = shadowOf(app).getNextStartedActivity();
        CityListActivity cityList = Robolectric.buildActivity(CityListActivity.class, cities).setup().get();
        RecyclerView cityRows = cityList.findViewById(R.id.recyclerview);
        cityRows.measure(0, 0);
        cityRows.layout(0, 0, 1000, 2000);
        assertEquals(2, cityRows.getAdapter().getItemCount());
        // Picking position 1 stores its name, latitude and GMT offset together and finishes the
        // list.
        cityRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cityList.isFinishing());
        assertEquals("Kota Bogor, Jawa Barat", new QuranPreferences(app).getCity());
        assertEquals(-6.5950, new PrayerPreferences(app).getLocation()[0], 1e-4);
        assertEquals(7, new PrayerPreferences(app).getGmtOffset());
    }
}
