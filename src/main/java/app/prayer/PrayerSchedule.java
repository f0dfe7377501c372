/*
 * Builds and caches the seven times for one day: it reads the method, correction and per-time
 * offsets from preferences, starts from a copy of the matching PrayerSettings preset, runs
 * PrayerTimeCalculator, and turns each ClockTime into a GregorianCalendar on the requested date.
 * One static instance is kept; getInstance and getTodayInstance rebuild it only when the cached
 * first time falls on another date, and reset() forces a rebuild, for instance after preferences
 * change. getCurrentIndex compares the current moment against the cached times.
 */
package app.prayer;

import android.content.Context;

import app.location.Location;
import app.quran.QuranPreferences;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PrayerSchedule {

	/**
	 * Instance of Prayer Schedule in the day of instance creation<br/>
	 * 0 = Fajr<br/>
	 * 1 = Shuroq<br/>
	 * 2 = Dhuhr<br/>
	 * 3 = Asr<br/>
	 * 4 = Maghrib<br/>
	 * 5 = Isha<br/>
	 * 6 = Fajr Tomorrow
	 * 
	 */
	private final GregorianCalendar[] times = new GregorianCalendar[7];
	public static PrayerSchedule instance;

	private PrayerSchedule(Context context, GregorianCalendar calendar) {

		QuranPreferences quranPreferences = new QuranPreferences(context);
		PrayerPreferences prayerPreferences = new PrayerPreferences(context);
		int method = prayerPreferences.getCalculationMethod();
		int correction = prayerPreferences.getCorrection();

		PrayerSettings prayerSettings;
		// Method 1 selects PRESET_NORMAL, 2 PRESET_SPECIAL, 3 PRESET_THIRD and any other value
		// PRESET_FOURTH; copy() keeps the shared preset from being altered by the setters below.
		switch (method) {
			case 1:
				prayerSettings = PrayerSettings.PRESET_NORMAL.copy();
				break;
			case 2:
				prayerSettings = PrayerSettings.PRESET_SPECIAL.copy();
				break;
			case 3:
				prayerSettings = PrayerSettings.PRESET_THIRD.copy();
				break;
			default:
				prayerSettings = PrayerSettings.PRESET_FOURTH.copy();
				break;
		}

		// Fixed offsets added per time; method 1 uses larger ones than every other method.
		int prayerCorrection[];
		if (method == 1)
			prayerCorrection = new int[] { 2, 3, 3, 2, 3, 2, 3 };
		else prayerCorrection = new int[] { 0, 0, 1, 0, 1, 0, 0 };

		prayerSettings.setFajr(quranPreferences.getInt("ReB5F8mK", 0) + prayerCorrection[0]);
		// The user correction moves Shuroq and Maghrib in opposite directions: with method 1,
		// stored values 0 and correction 2, Shuroq becomes 0 - 3 - 2 = -5 and Maghrib 0 + 3 + 2 =
		// 5.
		prayerSettings.setShuroq(quranPreferences.getInt("QiP8H7rS", 0) - prayerCorrection[1] - correction);
		prayerSettings.setDhuhr(quranPreferences.getInt("XjW6Q6uW", 0) + prayerCorrection[2]);
		prayerSettings.setAsr(quranPreferences.getInt("PmC5L2rW", 0) + prayerCorrection[3]);
		prayerSettings.setMaghrib(quranPreferences.getInt("FqP6G8sD", 0) + prayerCorrection[4] + correction);
		prayerSettings.setIshaa(quranPreferences.getInt("CjS5Q2hW", 0) + prayerCorrection[5]);

		// A stored GMT offset of 0 means use the device zone; any other stored value is passed
		// through as hours.
		Location calculator = prayerPreferences.buildCalculator(getTimeZoneHours(prayerPreferences.getGmtOffset() == 0, prayerPreferences.getGmtOffset()));
		// These fixed values replace the pressure and temperature that buildCalculator read from
		// preferences.
		calculator.setPressure(1010.0);
		calculator.setTemperature(10.0);
		PrayerTimeCalculator astronomy = new PrayerTimeCalculator(calculator, prayerSettings);
		ClockTime[] dayTimes = astronomy.getPrayerTimes(calendar).getTimes();
		// Slot 6 takes the next-day Fajr from getNextFajr rather than from the day's list.
		ClockTime[] clockTimes = new ClockTime[] { dayTimes[0], dayTimes[1], dayTimes[2], dayTimes[3], dayTimes[4], dayTimes[5], astronomy.getNextFajr(calendar) };

		for (short i = 0; i <= 6; i++) {
			// Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DATE, so every slot starts on the
			// requested date.
			this.times[i] = new GregorianCalendar(calendar.get(1), calendar.get(2), calendar.get(5), clockTimes[i].getHour(), clockTimes[i].getMinute(), clockTimes[i].getSecond());
		}
		// Only the next-Fajr slot is moved to the following day.
		this.times[6].add(Calendar.DATE, 1);
	}

	/**
	 * Rebuilds only when year, month or day differs from the cached schedule, so another hour on
	 * the same date returns the cached object.
	 */
	public static PrayerSchedule getInstance(Context context, GregorianCalendar calendar) {
		if (instance == null) {
			instance = new PrayerSchedule(context, calendar);
		} else {
			Calendar tempCalendar = instance.getTimes()[0];
			boolean mYear = (tempCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR));
			boolean mMonth = (tempCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH));
			boolean mDay = (tempCalendar.get(Calendar.DATE) != calendar.get(Calendar.DATE));

			if (mYear || mMonth || mDay) {
				instance = new PrayerSchedule(context, calendar);
			}
		}
		return instance;
	}

	private static double getTimeZoneHours(boolean isAutomatic, int valueFromSeconds) {
		Calendar now = new GregorianCalendar();
		// Offset of the device zone at this instant in milliseconds, including any daylight-saving
		// shift; 25200000 ms gives 7.0 hours.
		int timeZoneOffsetMS = now.getTimeZone().getOffset(now.getTimeInMillis());
		if (!isAutomatic) {
			return valueFromSeconds;
		}
		return timeZoneOffsetMS / 3600000f;
	}

	public static void reset() {
		instance = null;
	}

	public static PrayerSchedule getTodayInstance(Context context) {
		GregorianCalendar calendar = new GregorianCalendar();
		if (instance == null) {
			instance = new PrayerSchedule(context, calendar);
		} else {
			Calendar tempCalendar = instance.getTimes()[0];
			if (tempCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) || tempCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)
					|| tempCalendar.get(Calendar.DATE) != calendar.get(Calendar.DATE)) {
				instance = new PrayerSchedule(context, calendar);
			}
		}
		return instance;
	}

	public GregorianCalendar[] getTimes() {
		return this.times;
	}

	/**
	 * Returns the index of the next time to come: before Fajr it is 0, between times[2] and
	 * times[3] it is 3, and after Isha it is 6.
	 */
	public short getCurrentIndex() {
		Calendar curCalendar = new GregorianCalendar();
		if (curCalendar.before(this.times[0])) {
			return 0;
		}
		for (short i = 0; i < 6; i = (short) (i + 1)) {
			if (curCalendar.after(this.times[i]) && curCalendar.before(this.times[i + 1])) {
				return (short) (i + 1);
			}
		}
		return 6;
	}
}
