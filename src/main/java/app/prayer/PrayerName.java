/*
 * Keys for PrayerSettings.getPrayerTime; IMSAAK maps to 0.0 there.
 */
package app.prayer;

public enum PrayerName {
	FAJR,SHUROOQ,THUHR,ASSR,MAGHRIB,ISHAA,IMSAAK, NEXTFAJR
}
