/*
 * Checks that adhan notifications get planned and posted. One test toggles a prayer's alarm from
 * the schedule screen, and two call AdzanScheduler.scheduleNextAdzan directly. Each test first
 * shifts the default time zone with clockAt so the device clock reads a chosen local time. It then
 * compares the stored remaining seconds with the minutes from that time to an entry of
 * PrayerSchedule's today instance. setUp gives every test a fresh WorkManager and the same
 * location, offset and city, and restore puts the zone back afterwards.
 */
package com.pro.line.quran.jadwalshalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import app.prayer.PrayerPreferences;
import app.prayer.PrayerSchedule;
import app.quran.QuranPreferences;

/** Adhan notifications: the toggle plans the chain, the worker posts and plans the next prayer. */
@RunWith(RobolectricTestRunner.class)
public class AdzanTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The zone in force before the test, kept because clockAt replaces the JVM-wide default and
     * restore must put it back.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // Clears the WorkManager instance left by an earlier test, because WorkManager.initialize
        // throws when an instance already exists.
        WorkManagerImpl.setDelegate(null);
        // The work runs on one background thread, so chain() has to block on the future it gets
        // back.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // Without this grant, posting a notification is refused on API levels that require
        // POST_NOTIFICATIONS, and the Isya test would find nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PrayerPreferences prefs = new PrayerPreferences(app);
        // Location, GMT offset and city are stored before each test so every test computes its
        // schedule from the same place.
        prefs.setLocation(-6.1745f, 106.827f);
        prefs.setGmtOffset(7);
        new QuranPreferences(app).setCity("Kota Jakarta Pusat, DKI Jakarta");
        PrayerSchedule.reset();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        PrayerSchedule.reset();
    }

    /** A device zone in which the clock now reads the given local minutes of the day. */
    private static void clockAt(int hour, int minute) {
        long now = System.currentTimeMillis();
        long dayMillis = 24 * 3600_000L;
        // Subtracts the UTC time of day from the wanted local time of day. For example, at 20:00
        // UTC with 10:00 wanted, this is -36,000,000 ms, which is -10 h, so local time reads
        // 10:00.
        long offset = ((hour * 60L + minute) * 60_000L - now % dayMillis) % dayMillis;
        // Keeps the offset within plus or minus 12 h. For example, at 01:00 UTC with 22:00 wanted,
        // +21 h becomes -3 h, and the local date is then the day before the UTC date.
        if (offset >= dayMillis / 2) offset -= dayMillis;
        if (offset < -dayMillis / 2) offset += dayMillis;
        // The raw offset is at most 43,200,000 ms, so it fits the int that SimpleTimeZone takes.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "T"));
        // Reset after every zone change, in the same order setUp and restore keep, so that later
        // getTodayInstance calls are made under the new zone.
        PrayerSchedule.reset();
    }

    private List<WorkInfo> chain() throws Exception {
        // get() blocks until WorkManager answers on its executor thread.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("Adzan_5W").get();
    }

    private static long minutesUntil(int[] from, java.util.Calendar to, boolean nextDay) {
        // Minutes of day of the target, plus 1440 when it falls on the next day, minus the start.
        // For example, from 22:00 (1320) to 04:30 the next day (270) gives 270 + 1440 - 1320 =
        // 390.
        long target = to.get(java.util.Calendar.HOUR_OF_DAY) * 60L + to.get(java.util.Calendar.MINUTE) + (nextDay ? 1440 : 0);
        return target - (from[0] * 60L + from[1]);
    }

    @Test
    public void togglingAPrayerAlarmPlansTheChain() throws Exception {
        clockAt(10, 0);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.home_prayer).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        JadwalShalat screen = Robolectric.buildActivity(JadwalShalat.class, intent).setup().get();
        android.view.ViewGroup rows = screen.findViewById(R.id.empty_layout);
        // Taps row 3's alarm button; the assertion below shows that this stores method value 3 for
        // prayer index 3.
        rows.getChildAt(3).findViewById(R.id.prayer_alarm_button).performClick();
        assertEquals(3, new PrayerPreferences(app).getNotificationMethod(3));
        List<WorkInfo> chain = chain();
        assertEquals(1, chain.size());
        assertEquals(WorkInfo.State.ENQUEUED, chain.get(0).getState());
        // Planned for dhuhr, the next prayer after 10:00, and nothing posted yet.
        java.util.Calendar dhuhr = PrayerSchedule.getTodayInstance(app).getTimes()[2];
        // Seconds are cut down to whole minutes and the clock moves between calls, so one minute
        // of tolerance is allowed.
        assertEquals(minutesUntil(new int[]{10, 0}, dhuhr, false), new PrayerPreferences(app).getRemainingSeconds() / 60, 1);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void afterIshaTheWorkerPostsIshaAndPlansTomorrowsFajr() throws Exception {
        clockAt(22, 0);
        // Turns on index 5 with the same method value the toggle stores, so this run has a
        // notification to post.
        new PrayerPreferences(app).setNotificationMethod(5, 3);
        AdzanScheduler.scheduleNextAdzan(app, true);
        // Entry 6 of today's times, counted a day ahead by minutesUntil because it falls after
        // 22:00.
        java.util.Calendar fajr = PrayerSchedule.getTodayInstance(app).getTimes()[6];
        assertEquals(minutesUntil(new int[]{22, 0}, fajr, true), new PrayerPreferences(app).getRemainingSeconds() / 60, 1);
        // The posted notification has id 1; its text, channel and the screen its tap opens are
        // checked next.
        Notification notice = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Waktu Isya telah tiba", shadowOf(notice).getContentText());
        assertEquals("Isya", notice.getChannelId());
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(ActivityHome.class.getName(), open.getComponent().getClassName());
        // Still a single planned entry after posting, not a second one added to the chain.
        assertEquals(1, chain().size());
    }

    @Test
    public void beforeFajrTheWorkerPlansTodaysFajrAndPostsNothingWhenOff() throws Exception {
        clockAt(2, 0);
        // Here no notification method was set, so this run must plan entry 0 without posting
        // anything.
        AdzanScheduler.scheduleNextAdzan(app, true);
        java.util.Calendar fajr = PrayerSchedule.getTodayInstance(app).getTimes()[0];
        assertEquals(minutesUntil(new int[]{2, 0}, fajr, false), new PrayerPreferences(app).getRemainingSeconds() / 60, 1);
        assertNull(shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(1));
        assertEquals(WorkInfo.State.ENQUEUED, chain().get(0).getState());
    }
}
