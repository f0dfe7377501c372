package hijri;

import android.icu.util.IslamicCalendar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A Calendar whose YEAR, MONTH (0 = Muharram) and DAY_OF_MONTH are the Hijri date of its time,
 * after the Umm al-Qura tables of the platform's Islamic calendar. The time of day and the week
 * fields are those of the default time zone.
 */
public class HijriCalendar extends Calendar {
	private final IslamicCalendar hijri = new IslamicCalendar(android.icu.util.TimeZone.getDefault());

	public HijriCalendar() {
		super(TimeZone.getDefault(), java.util.Locale.getDefault());
		hijri.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
		setTimeInMillis(System.currentTimeMillis());
	}

	@Override
	protected void computeFields() {
		hijri.setTimeInMillis(time);
		for (int field = 0; field < FIELD_COUNT; field++) {
			fields[field] = hijri.get(field);
			isSet[field] = true;
		}
	}

	@Override
	protected void computeTime() {
		hijri.clear();
		hijri.set(internalGet(YEAR), internalGet(MONTH), internalGet(DAY_OF_MONTH),
				internalGet(HOUR_OF_DAY), internalGet(MINUTE), internalGet(SECOND));
		time = hijri.getTimeInMillis();
	}

	@Override
	public void add(int field, int amount) {
		hijri.setTimeInMillis(getTimeInMillis());
		hijri.add(field, amount);
		setTimeInMillis(hijri.getTimeInMillis());
	}

	@Override
	public void roll(int field, boolean up) {
		hijri.setTimeInMillis(getTimeInMillis());
		hijri.roll(field, up);
		setTimeInMillis(hijri.getTimeInMillis());
	}

	@Override
	public int getMinimum(int field) {
		return hijri.getMinimum(field);
	}

	@Override
	public int getMaximum(int field) {
		return hijri.getMaximum(field);
	}

	@Override
	public int getGreatestMinimum(int field) {
		return hijri.getGreatestMinimum(field);
	}

	@Override
	public int getLeastMaximum(int field) {
		return hijri.getLeastMaximum(field);
	}
}
