/*
 * Builds prayer schedules for a set location, zone offset, calculation method and day, and checks
 * them against known times, against per-prayer user offsets and against another method. The
 * schedule helper writes PrayerPreferences, resets PrayerSchedule and asks getInstance for that
 * day's array of times. Each test sets the JVM default zone, which the After hook puts back, and
 * reset runs before and after every test as well.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.quran.QuranPreferences;

/** Prayer times of a stored place and date, by method and offsets. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone found before the test, restored afterwards because TimeZone.setDefault
     * changes it for the whole JVM.
     */
    private TimeZone zone;

    @Before
    public void reset() {
        zone = TimeZone.getDefault();
        PrayerSchedule.reset();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        PrayerSchedule.reset();
    }

    /**
     * Clock minutes only, ignoring the day: 04:31 gives 4 * 60 + 31 = 271.
     */
    private static int minutes(GregorianCalendar time) {
        return time.get(GregorianCalendar.HOUR_OF_DAY) * 60 + time.get(GregorianCalendar.MINUTE);
    }

    private static void assertNear(String expected, GregorianCalendar actual) {
        String[] hm = expected.split(":");
        int want = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
        // Allows two minutes either way: 04:31 accepts 269 to 273.
        assertEquals(expected + " got " + actual.getTime(), want, minutes(actual), 2);
    }

    private GregorianCalendar[] schedule(float lat, float lon, int gmt, int method, int y, int m, int d) {
        PrayerPreferences prefs = new PrayerPreferences(app);
        prefs.setLocation(lat, lon);
        prefs.setGmtOffset(gmt);
        prefs.setCalculationMethod(method);
        // Reset after the preferences are written, so the following getInstance is built with
        // these settings.
        PrayerSchedule.reset();
        // Calendar months are zero-based, hence m - 1.
        return PrayerSchedule.getInstance(app, new GregorianCalendar(y, m - 1, d)).getTimes();
    }

    @Test
    public void kemenagTimesOfTwoPlacesMatchThePublishedOnes() {
        // Published by Kemenag RI (Bimas Islam) for these days.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        GregorianCalendar[] jakarta = schedule(-6.1745f, 106.827f, 7, 1, 2026, 1, 21);
        assertNear("04:31", jakarta[0]);
        assertNear("12:07", jakarta[2]);
        assertNear("15:30", jakarta[3]);
        assertNear("18:20", jakarta[4]);
        assertNear("19:33", jakarta[5]);
        GregorianCalendar[] surabaya = schedule(-7.2575f, 112.7521f, 7, 1, 2024, 9, 18);
        assertNear("04:06", surabaya[0]);
        assertNear("05:18", surabaya[1]);
        assertNear("11:27", surabaya[2]);
        assertNear("14:40", surabaya[3]);
        // The seventh time falls on the day after the requested one.
        assertEquals(19, surabaya[6].get(GregorianCalendar.DATE));
    }

    @Test
    public void userOffsetsAndCityCorrectionMoveTheirOwnPrayer() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        GregorianCalendar[] plain = schedule(-6.1745f, 106.827f, 7, 1, 2026, 1, 21);
        QuranPreferences prefs = new QuranPreferences(app);
        // Per the assertions below, this key moves index 0 by +3 minutes and the next key moves
        // index 5 by -2.
        prefs.setInt("ReB5F8mK", 3);
        prefs.setInt("CjS5Q2hW", -2);
        // A correction of 1 moves index 1 a minute earlier and index 4 a minute later, and leaves
        // index 2 where it was.
        new PrayerPreferences(app).setCorrection(1);
        GregorianCalendar[] moved = schedule(-6.1745f, 106.827f, 7, 1, 2026, 1, 21);
        assertEquals(minutes(plain[0]) + 3, minutes(moved[0]));
        assertEquals(minutes(plain[1]) - 1, minutes(moved[1]));
        assertEquals(minutes(plain[2]), minutes(moved[2]));
        assertEquals(minutes(plain[4]) + 1, minutes(moved[4]));
        assertEquals(minutes(plain[5]) - 2, minutes(moved[5]));
    }

    @Test
    public void methodAnglesAndTheDeviceZone() {
        // Method 3 (18/17, no built-in minutes) against method 1 (20/18 plus its minutes).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        GregorianCalendar[] kemenag = schedule(-6.1745f, 106.827f, 7, 1, 2026, 1, 21);
        GregorianCalendar[] mwl = schedule(-6.1745f, 106.827f, 7, 3, 2026, 1, 21);
        // The tolerances of 2 and 1 minutes absorb rounding between the two methods.
        assertEquals(minutes(kemenag[0]) + 6, minutes(mwl[0]), 2);
        assertEquals(minutes(kemenag[2]) - 3, minutes(mwl[2]), 1);
        // GMTValue 0 takes the device's zone: the same as 7 in Jakarta.
        GregorianCalendar[] device = schedule(-6.1745f, 106.827f, 0, 1, 2026, 1, 21);
        // Index 3 is compared exactly here, with no tolerance.
        assertEquals(minutes(kemenag[3]), minutes(device[3]));
    }
}
