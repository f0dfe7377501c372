/*
 * Computes the time left until the current scheduled slot of a PrayerSchedule and formats a Hijri
 * date. updateCountdown must run first: it loads the shared calendar with the current time and
 * stores slot, the Gregorian date parts and remainingMillis. The getters and formatNextDate then
 * read those values.
 */
package app.ui;

import hijri.HijriCalendar;

import app.quran2.DataArrays;

import app.prayer.PrayerSchedule;

import java.util.Calendar;
import java.util.Date;

public class CountdownTimer {
    private final Calendar calendar = Calendar.getInstance();
    private int day;
    private int month;
    private int year;
    private long remainingMillis;
    private short slot;

    /**
     * Reads the calendar left by the last updateCountdown. A day added here stays in that calendar
     * until the next updateCountdown resets it with setTime.
     */
    public String formatNextDate(PrayerSchedule prayerSchedule) {
        HijriCalendar ex = new HijriCalendar();

        // From the fifth scheduled time on, the date moves to the next day.
        Calendar subuht = prayerSchedule.getTimes()[4];
        if (calendar.getTime().compareTo(subuht.getTime()) < 0) {
            calendar.add(Calendar.DAY_OF_YEAR, 0);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        ex.setTime(calendar.getTime());

        int year = ex.get(HijriCalendar.YEAR);
        String hijriMonth = DataArrays.hijriMonths[ex.get(HijriCalendar.MONTH)];
        int hijriDay = ex.get(HijriCalendar.DAY_OF_MONTH);

        return hijriDay + " " + hijriMonth + ", " + year + " H";
    }

    public short getSlot() {
        return slot;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public int[] getDateParts() {
        // Calendar.MONTH counts from 0, so 1 is added to give January as 1.
        return new int[]{day, month + 1, year};
    }

    public void updateCountdown(PrayerSchedule prayerSchedule) {
        slot = prayerSchedule.getCurrentIndex();
        Calendar prayerTime = prayerSchedule.getTimes()[slot];

        Date nowDate = new Date();
        calendar.setTime(nowDate);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int hn = calendar.get(Calendar.HOUR);
        int m = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);
        int currentSec = calendar.get(Calendar.SECOND);

        int prayerHour = prayerTime.get(Calendar.HOUR_OF_DAY);
        int prayerMin = prayerTime.get(Calendar.MINUTE);
        int prayerSec = prayerTime.get(Calendar.SECOND);

        // This is the slot's clock time in milliseconds since midnight; for example, 04:15:00
        // gives 15,300,000.
        long secondsToNextPrayer = (prayerHour * 3600 + prayerMin * 60 + prayerSec) * 1000L;

        // Slot 6 falls after midnight, so the rest of today is added to the slot's time tomorrow.
        // At 22:30:00 with a 04:15:00 slot, 60 + 29*60 + 1*3600 = 5,400 s, plus 15,300 s, gives
        // 20,700 s, or 5 h 45 min.
        if (slot == 6) {
            int remainingSec = (60 - currentSec);
            int remainingMin = (59 - currentMin) * 60;
            int remainingHour = (23 - currentHour) * 3600;

            remainingMillis = secondsToNextPrayer + (remainingHour + remainingMin + remainingSec) * 1000L;
        } else {
            // For every other slot the result is the difference between the two times of day on
            // the same date.
            long currentHms = (currentHour * 3600 + currentMin * 60 + currentSec) * 1000L;
            remainingMillis = secondsToNextPrayer - currentHms;
        }
    }
}
