package app.prayer;

/**
 * What fajr and isha become where the sun never gets as low as their angle. GOOD_ALL takes both
 * from the nearest good latitude whenever the place lies beyond it; GOOD_INVALID does so only for
 * a prayer whose time cannot be computed.
 */
public enum DaylightMode {
	GOOD_ALL, GOOD_INVALID
}
