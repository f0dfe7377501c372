/*
 * Holds the inputs for PrayerTimeCalculator: twilight angles, horizon offset, high-latitude rule,
 * madhab, daylight mode and latitude settings, plus six per-time offsets that PrayerSchedule
 * overwrites through the setters. The four static presets are shared mutable objects, so callers
 * take copy() before calling any setter. Same-package getters expose the values to the calculator,
 * and getPrayerTime selects an offset by PrayerName.
 */
package app.prayer;

public class PrayerSettings {
	private HighLatitudeRule highLatitudeRule;
	private DaylightMode daylightMode;
	private Madhab madhab;
	private boolean adjustAutomatic;
	private double asr, fajr, ishaa, maghrib, shuroq, dhuhr;
	private double fajrAngle, horizonOffset, ishaAngle, latitude;
	private int latitudeMethod, safetyMargin, correction;
	/**
	 * Presets differ in the first two arguments, fajrAngle and ishaAngle, and in rule and daylight
	 * mode; NORMAL uses 20 and 18 with HighLatitudeRule.NORMAL, while the other three use
	 * HighLatitudeRule.SPECIAL.
	 */
	public static final PrayerSettings PRESET_NORMAL = new PrayerSettings(20.0, 18.0, 1.5, 0, 0, 0, HighLatitudeRule.NORMAL, Madhab.SHAAFI, 48.5, DaylightMode.GOOD_ALL, true, 0, 0, 0, 0, 0, 0);
	public static final PrayerSettings PRESET_SPECIAL = new PrayerSettings(19.5, 17.5, 1.5, 0, 0, 0, HighLatitudeRule.SPECIAL, Madhab.SHAAFI, 48.5, DaylightMode.GOOD_INVALID, true, 0, 0, 0, 0, 0, 0);
	public static final PrayerSettings PRESET_THIRD = new PrayerSettings(18, 17, 1.5, 0, 0, 0, HighLatitudeRule.SPECIAL, Madhab.SHAAFI, 48.5, DaylightMode.GOOD_INVALID, true, 0, 0, 0, 0, 0, 0);
	public static final PrayerSettings PRESET_FOURTH = new PrayerSettings(18, 18, 1.5, 0, 0, 0, HighLatitudeRule.SPECIAL, Madhab.SHAAFI, 48.5, DaylightMode.GOOD_INVALID, true, 0, 0, 0, 0, 0, 0);

	/**
	 * The argument order differs from the field declaration order, so copy() and the presets must
	 * pass values in exactly this sequence.
	 */
	public PrayerSettings(double fajrAngle, double ishaAngle, double horizonOffset, int latitudeMethod, int safetyMargin, int correction, HighLatitudeRule highLatitudeRule, Madhab madhab, double latitude, DaylightMode daylightMode, boolean adjustAutomatic, double fajr, double shuroq, double dhuhr, double asr, double maghrib, double ishaa) {
		this.fajrAngle = fajrAngle;
		this.ishaAngle = ishaAngle;
		this.horizonOffset = horizonOffset;
		this.correction = correction;
		this.latitudeMethod = latitudeMethod;
		this.safetyMargin = safetyMargin;
		this.highLatitudeRule = highLatitudeRule;
		this.madhab = madhab;
		this.latitude = latitude;
		this.daylightMode = daylightMode;
		this.adjustAutomatic = adjustAutomatic;
		this.fajr = fajr;
		this.shuroq = shuroq;
		this.dhuhr = dhuhr;
		this.asr = asr;
		this.maghrib = maghrib;
		this.ishaa = ishaa;
	}

	private double getAsr() {
		return this.asr;
	}

	private double getIshaa() {
		return this.ishaa;
	}

	private double getMaghrib() {
		return this.maghrib;
	}

	private double getShuroq() {
		return this.shuroq;
	}

	private double getDhuhr() {
		return this.dhuhr;
	}

	/**
	 * Builds a new instance from every field, so setters on the result leave the original,
	 * including a shared preset, untouched.
	 */
	public PrayerSettings copy() {
		return new PrayerSettings(fajrAngle, ishaAngle, horizonOffset, latitudeMethod, safetyMargin, correction, highLatitudeRule, madhab, latitude, daylightMode, adjustAutomatic, fajr, shuroq, dhuhr, asr, maghrib, ishaa);
	}

	DaylightMode getDaylightMode() {
		return this.daylightMode;
	}

	double getFajrAngle() {
		return this.fajrAngle;
	}

	int getLatitudeMethod() {
		return this.latitudeMethod;
	}

	double getFajr() {
		return this.fajr;
	}

	double getIshaAngle() {
		return this.ishaAngle;
	}

	int getSafetyMargin() {
		return this.safetyMargin;
	}

	Madhab getMadhab() {
		return this.madhab;
	}

	double getLatitude() {
		return this.latitude;
	}

	/**
	 * NEXTFAJR shares the Fajr offset, and any name without a branch, such as IMSAAK, gets 0.0.
	 */
	double getPrayerTime(PrayerName prayerName) {
		if (prayerName == PrayerName.FAJR) {
			return getFajr();
		}
		if (prayerName == PrayerName.SHUROOQ) {
			return getShuroq();
		}
		if (prayerName == PrayerName.THUHR) {
			return getDhuhr();
		}
		if (prayerName == PrayerName.ASSR) {
			return getAsr();
		}
		if (prayerName == PrayerName.MAGHRIB) {
			return getMaghrib();
		}
		if (prayerName == PrayerName.ISHAA) {
			return getIshaa();
		}
		if (prayerName == PrayerName.NEXTFAJR) {
			return getFajr();
		}
		return 0.0;
	}

	boolean isAdjustAutomatic() {
		return this.adjustAutomatic;
	}

	public HighLatitudeRule getHighLatitudeRule() {
		return this.highLatitudeRule;
	}

	public void setAsr(double asr) {
		this.asr = asr;
	}

	public void setFajr(double fajr) {
		this.fajr = fajr;
	}

	public void setIshaa(double ishaa) {
		this.ishaa = ishaa;
	}

	public void setMaghrib(double maghrib) {
		this.maghrib = maghrib;
	}

	public void setShuroq(double shuroq) {
		this.shuroq = shuroq;
	}

	public void setDhuhr(double dhuhr) {
		this.dhuhr = dhuhr;
	}
}
