/*
 * Posts the prayer-time notification and chains the next run through WorkManager.
 * scheduleNextAdzan reads today's PrayerSchedule and takes its current index. From it, it derives
 * the name of the prayer that began last and the seconds until the time at that index. When
 * posting is requested and that prayer's notification mode is 3, it recreates a notification
 * channel with the chosen sound and shows the notice. In every case it stores the delay in
 * PrayerPreferences and enqueues one OpenAppNotifyWorker under a unique name, replacing any
 * pending one.
 */
package com.pro.line.quran.jadwalshalat;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.pro.line.quran.R;
import com.pro.line.quran.homescreen.ActivityHome;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.prayer.PrayerNames;
import app.prayer.PrayerPreferences;
import app.prayer.PrayerSchedule;

public class AdzanScheduler {
    /**
     * Shared preference helper, replaced by a new instance on every scheduleNextAdzan call; it
     * supplies the per-prayer notification mode and keeps the remaining-seconds value that becomes
     * the work delay.
     */
    public static PrayerPreferences adzanHelper;
    /**
     * On Android O and later the sound belongs to the channel and can't be changed once the
     * channel exists, so every channel named in PrayerNames.names is deleted and the one for tag
     * is created again with the given sound as an alarm-usage sonification; below O nothing
     * happens here and the sound is set on the notification itself.
     */
    private static void createNotificationChannel(Context context, String tag, Uri sound) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            String description = context.getString(R.string.prayer_notification_description);
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            for (String channel: PrayerNames.names) {
                if (notificationManager.getNotificationChannel(channel) != null) {
                    notificationManager.deleteNotificationChannel(channel);
                }
            }
            // Channel id and visible name are both the prayer name, so the channel shown in system
            // settings is named after the prayer that began.
            NotificationChannel notificationChannel = new NotificationChannel(tag, tag, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(description);
            notificationChannel.setSound(sound, attributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Shows the notification for the current prayer time (when postNotice; the first run from the
     * schedule screen's alarm toggle only plans) and schedules the work for the next one.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    static void scheduleNextAdzan(Context context, boolean postNotice) {
        PrayerSchedule time = PrayerSchedule.getTodayInstance(context);
        int waktusholat, durationbeforescheduletwohour;
        long durasi;
        waktusholat = time.getCurrentIndex();
        // The name index is one below the times index; before today's fajr (index 0) the prayer
        // that began last is isha.
        int began = (waktusholat == 0) ? 5 : waktusholat - 1;
        String tag = PrayerNames.names[began];
        adzanHelper = new PrayerPreferences(context);
        // The next run targets the time at the current index, not the prayer being announced now.
        Calendar adzanCalendar = time.getTimes()[waktusholat];

        Calendar now = Calendar.getInstance();
        Date date_now = new Date();
        now.setTime(date_now);
        int nowHour = now.get(Calendar.HOUR_OF_DAY);
        int hourAngka = now.get(Calendar.HOUR);
        int monthNow = now.get(Calendar.MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        // Target time of day in milliseconds since midnight; only its hour, minute and second
        // count, so the Calendar's date plays no part.
        long waktujadwal = ((adzanCalendar.get(Calendar.HOUR_OF_DAY)*3600
            +adzanCalendar.get(Calendar.MINUTE)*60
            +adzanCalendar.get(Calendar.SECOND))*1000L);
        // For index 6 the target is on the next day: the time left in today is added to the
        // target's time of day. At 20:00:00 with a target of 04:30:00 this gives 14,400 + 16,200 =
        // 30,600 s.
        if (waktusholat == 6) {
            durationbeforescheduletwohour = (((23-hour)*3600+(59-minute)*60+(60-second))*1000);
            durasi = (waktujadwal+durationbeforescheduletwohour)/1000;
        }
        else {
            // Same day: delay = target minus now, e.g. at 12:00:00 with a target of 12:05:30,
            // 43,530,000 − 43,200,000 ms gives 330 s.
            durationbeforescheduletwohour = (hour*3600+minute*60+second)*1000;
            durasi = (waktujadwal-durationbeforescheduletwohour)/1000;
        }
        String waktuterbit = "Matahari telah terbit";
        // Index 1 gets a fixed sunrise text; every other prayer uses the formatted string with its
        // name.
        String notificationText = (began == 1) ? waktuterbit : context.getResources().getString(R.string.prayer_notification_text, tag);
        String suaraadzan;
        // Raw resource name for the sound: a separate tone for fajr, a plain tone for sunrise and
        // the regular adhan for the others.
        switch(began){
            case 0:
                suaraadzan = "adhan_fajr";
                break;
            case 1: //syuruk
                suaraadzan = "default_tone";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                suaraadzan = "adhan";
                break;
            case 6:
                suaraadzan = "adhan_fajr";
                break;
            default:
                suaraadzan = "default_tone";
        }

        int prayerMode = adzanHelper.getNotificationMethod(began);
        // Only mode 3 posts a notice, and never when postNotice is false; in those cases the
        // method only reschedules.
        boolean sendNotification = prayerMode==3 && postNotice;
        Uri sound = (sendNotification) ? Uri.parse("android.resource://"
                + context.getPackageName() + "/raw/"+suaraadzan)
                : Uri.parse("android.resource://" + context.getPackageName() + "/raw/default_tone");
        if (sendNotification) {
            createNotificationChannel(context, tag, sound);

            NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, tag)
                    .setSmallIcon(R.drawable.islogo)
                    .setSound(sound)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notificationText)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification.setSound(sound);
            }

            NotificationManagerCompat notificationManager =  NotificationManagerCompat.from(context);
            // Tapping opens ActivityHome; CLEAR_TOP with SINGLE_TOP reuses an existing instance at
            // the top of the stack instead of stacking a new one.
            Intent resultIntent = new Intent(context, ActivityHome.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 12 every PendingIntent must declare its mutability, hence
            // FLAG_IMMUTABLE there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notification.setContentIntent(PendingIntent.getActivity(
                        context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE));
            } else {
                notification.setContentIntent(PendingIntent.getActivity(
                        context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // On Android 13 and later posting needs the POST_NOTIFICATIONS runtime permission;
            // without it the notice is skipped but the next run is still scheduled below. The
            // fixed id 1 makes each new notice replace the previous one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationManager.notify(1, notification.build());
                }
            } else {
                notificationManager.notify(1, notification.build());
            }
        }
        // The delay is saved to PrayerPreferences and read back from it, so WorkManager waits for
        // the stored value.
        adzanHelper.setRemainingSeconds(durasi);
        OneTimeWorkRequest nextAdzanScheduleWorkRequest =
                new OneTimeWorkRequest.Builder(OpenAppNotifyWorker.class)
                        .setInitialDelay(adzanHelper.getRemainingSeconds(), TimeUnit.SECONDS)
                        .build();

        // REPLACE cancels any pending work under the same unique name, so repeated calls leave a
        // single pending run.
        WorkManager.getInstance(
                context
        ).beginUniqueWork(
                "Adzan_5W",
                ExistingWorkPolicy.REPLACE,
                nextAdzanScheduleWorkRequest
        ).enqueue();
    }
}
