package app.prayer;

/**
 * Display names of the seven schedule rows, in PrayerSchedule's order; the last row is the next
 * day's subuh. They double as the notification channel ids.
 */
public class PrayerNames {
	public static final String[] names = { "Subuh", "Terbit", "Dzuhur", "Ashar", "Maghrib", "Isya", "Subuh" };
}
