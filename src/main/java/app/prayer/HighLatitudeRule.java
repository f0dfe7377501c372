/*
 * Rule choice held by PrayerSettings; presets select NORMAL or SPECIAL.
 */
package app.prayer;

public enum HighLatitudeRule {
	NONE, NORMAL, SPECIAL, AGRESSIVE
}
