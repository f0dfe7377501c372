package app.prayer;

import app.location.Location;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Prayer times of one place from the sun's position: dhuhr at solar noon, shuruq and maghrib when
 * the sun's upper edge meets the horizon, fajr and isha at the preset's depression angles, and asr
 * at the shadow length of the madhab. Each time is refined twice with the sun's position at that
 * time, then the preset's minute offsets are added and the seconds rounded by its rule.
 */
public class PrayerTimeCalculator {
	private final Location location;
	private final PrayerSettings settings;

	public PrayerTimeCalculator(Location location, PrayerSettings settings) {
		this.location = location;
		this.settings = settings;
	}

	/**
	 * The six times of one day, index 0 fajr to 5 isha.
	 */
	public static class Day {
		private final ClockTime[] times;

		Day(ClockTime[] times) {
			this.times = times;
		}

		public ClockTime[] getTimes() {
			return this.times;
		}
	}

	public Day getPrayerTimes(Calendar date) {
		double[] hours = computeHours(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
		PrayerName[] names = { PrayerName.FAJR, PrayerName.SHUROOQ, PrayerName.THUHR, PrayerName.ASSR, PrayerName.MAGHRIB, PrayerName.ISHAA };
		ClockTime[] times = new ClockTime[6];
		for (int i = 0; i < 6; i++) {
			times[i] = toClockTime(hours[i], names[i]);
		}
		return new Day(times);
	}

	/**
	 * Fajr of the day after the given date.
	 */
	public ClockTime getNextFajr(Calendar date) {
		GregorianCalendar next = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		next.add(Calendar.DATE, 1);
		double[] hours = computeHours(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH));
		return toClockTime(hours[0], PrayerName.NEXTFAJR);
	}

	/**
	 * Local clock hours of fajr, shuruq, dhuhr, asr, maghrib and isha, before offsets.
	 */
	double[] computeHours(int year, int month, int day) {
		double jd = julianDay(year, month, day);
		double lat = location.getLatitude();
		// Refraction at the horizon scaled by the air's density, plus the sun's semi-diameter and
		// the dip of the horizon seen from the given altitude.
		double refraction = 0.5667 * (location.getPressure() / 1010.0) * (283.0 / (273.0 + location.getTemperature()));
		double horizon = refraction + 0.2667 + 0.0347 * Math.sqrt(Math.max(0, location.getAltitude()));
		int shadow = settings.getMadhab() == Madhab.HANAFI ? 2 : 1;

		double dhuhr = 12;
		for (int i = 0; i < 2; i++) {
			dhuhr = noon(jd, dhuhr);
		}
		double sunrise = dhuhr - hourAngle(jd, dhuhr, -1, horizon, lat);
		double sunset = dhuhr + hourAngle(jd, dhuhr, 1, horizon, lat);
		double asr = dhuhr + asrHours(jd, dhuhr, shadow, lat);
		double fajr = dhuhr - hourAngle(jd, dhuhr, -1, settings.getFajrAngle(), lat);
		double isha = dhuhr + hourAngle(jd, dhuhr, 1, settings.getIshaAngle(), lat);

		// Beyond the nearest good latitude, fajr and isha are those of that latitude.
		double goodLat = Math.copySign(settings.getLatitude(), lat);
		boolean beyond = Math.abs(lat) > settings.getLatitude();
		if (Double.isNaN(fajr) || (beyond && settings.getDaylightMode() == DaylightMode.GOOD_ALL)) {
			fajr = dhuhr - hourAngle(jd, dhuhr, -1, settings.getFajrAngle(), goodLat);
		}
		if (Double.isNaN(isha) || (beyond && settings.getDaylightMode() == DaylightMode.GOOD_ALL)) {
			isha = dhuhr + hourAngle(jd, dhuhr, 1, settings.getIshaAngle(), goodLat);
		}
		// Where even that latitude has no such twilight, both meet at the middle of the night.
		if (Double.isNaN(fajr)) {
			fajr = sunrise - (sunrise + 24 - sunset) / 2;
		}
		if (Double.isNaN(isha)) {
			isha = sunset + (sunrise + 24 - sunset) / 2;
		}
		// A preset's latitudeMethod and safetyMargin are fixed intervals in minutes (after sunset
		// for isha, before sunrise for fajr) that replace the angles when set.
		if (settings.getLatitudeMethod() > 0) {
			fajr = sunrise - settings.getLatitudeMethod() / 60.0;
		}
		if (settings.getSafetyMargin() > 0) {
			isha = sunset + settings.getSafetyMargin() / 60.0;
		}
		return new double[] { fajr, sunrise, dhuhr, asr, sunset, isha };
	}

	private ClockTime toClockTime(double hours, PrayerName name) {
		if (settings.isAdjustAutomatic()) {
			hours += settings.getPrayerTime(name) / 60.0;
		}
		hours = hours - 24 * Math.floor(hours / 24);
		int total = (int) Math.floor(hours * 3600 + 1e-6);
		int seconds = total % 60;
		int minutes = total / 60;
		boolean rounded = false;
		switch (settings.getHighLatitudeRule()) {
			case NORMAL:
				// To the nearest minute.
				minutes += seconds >= 30 ? 1 : 0;
				rounded = true;
				break;
			case SPECIAL:
				// To the nearest minute, but shuruq never later than the sun's rise.
				minutes += (seconds >= 30 && name != PrayerName.SHUROOQ) ? 1 : 0;
				rounded = true;
				break;
			case AGRESSIVE:
				// Up to the next minute, but shuruq down.
				minutes += (seconds > 0 && name != PrayerName.SHUROOQ) ? 1 : 0;
				rounded = true;
				break;
			default:
				break;
		}
		ClockTime time = new ClockTime();
		if (rounded) {
			seconds = 0;
		}
		minutes %= 24 * 60;
		time.setHour(minutes / 60);
		time.setMinute(minutes % 60);
		time.setSecond(seconds);
		time.setRounded(rounded);
		return time;
	}

	/**
	 * Clock hour of solar noon near the given hour: the zone's meridian corrected by the
	 * equation of time.
	 */
	private double noon(double jd, double hours) {
		double[] sun = sunPosition(jd + (hours - location.getZoneHours()) / 24.0);
		return 12 + location.getZoneHours() - location.getLongitude() / 15.0 - sun[1];
	}

	/**
	 * Hours between noon and the moment (before noon for side -1, after for 1) the sun stands the
	 * given angle below the horizon, found with the sun's position near that moment; NaN when it
	 * never gets there.
	 */
	private double hourAngle(double jd, double noon, int side, double angle, double lat) {
		double hours = Double.NaN;
		double at = noon + side * 6;
		for (int i = 0; i < 2; i++) {
			double decl = sunPosition(jd + (at - location.getZoneHours()) / 24.0)[0];
			double cos = (-Math.sin(Math.toRadians(angle)) - Math.sin(Math.toRadians(decl)) * Math.sin(Math.toRadians(lat)))
					/ (Math.cos(Math.toRadians(decl)) * Math.cos(Math.toRadians(lat)));
			if (cos < -1 || cos > 1) {
				return Double.NaN;
			}
			hours = Math.toDegrees(Math.acos(cos)) / 15.0;
			at = noon + side * hours;
		}
		return hours;
	}

	/**
	 * Hours after noon when a shadow reaches its noon length plus the given multiple of the
	 * object's height.
	 */
	private double asrHours(double jd, double noon, int shadow, double lat) {
		double decl = sunPosition(jd + (noon + 3 - location.getZoneHours()) / 24.0)[0];
		double altitude = Math.toDegrees(Math.atan(1.0 / (shadow + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
		return hourAngle(jd, noon, 1, -altitude, lat);
	}

	/**
	 * Declination (degrees) and equation of time (hours) of the sun at a Julian day, after the
	 * Astronomical Almanac's low-precision formulas.
	 */
	private static double[] sunPosition(double jd) {
		double d = jd - 2451545.0;
		double g = fix(357.529 + 0.98560028 * d, 360);
		double q = fix(280.459 + 0.98564736 * d, 360);
		double l = fix(q + 1.915 * Math.sin(Math.toRadians(g)) + 0.020 * Math.sin(Math.toRadians(2 * g)), 360);
		double e = 23.439 - 0.00000036 * d;
		double ra = Math.toDegrees(Math.atan2(Math.cos(Math.toRadians(e)) * Math.sin(Math.toRadians(l)), Math.cos(Math.toRadians(l)))) / 15.0;
		double decl = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(e)) * Math.sin(Math.toRadians(l))));
		double eqt = q / 15.0 - fix(ra, 24);
		if (eqt > 12) eqt -= 24;
		if (eqt < -12) eqt += 24;
		return new double[] { decl, eqt };
	}

	private static double fix(double value, double range) {
		return value - range * Math.floor(value / range);
	}

	/**
	 * Julian day at 0h UT of a Gregorian date.
	 */
	private static double julianDay(int year, int month, int day) {
		if (month <= 2) {
			year -= 1;
			month += 12;
		}
		double a = Math.floor(year / 100.0);
		double b = 2 - a + Math.floor(a / 4);
		return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
	}
}
