/*
 * Holds a time of day as hour, minute and second fields that same-package code fills through
 * setters, with copy() giving an independent instance.
 */
package app.prayer;

public class ClockTime {
	private int hour;
	private int minute;
	private int second;
	private boolean rounded;

	private ClockTime(int hour, int minute, int second, boolean rounded) {
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.rounded = rounded;
	}

	ClockTime() {
	}

	public ClockTime copy() {
		return new ClockTime(this.hour, this.minute, this.second, this.rounded);
	}

	public int getHour() {
		return this.hour;
	}

	public int getMinute() {
		return this.minute;
	}

	public int getSecond() {
		return this.second;
	}

	void setRounded(boolean rounded) {
		this.rounded = rounded;
	}

	void setHour(int hour) {
		this.hour = hour;
	}

	void setMinute(int minute) {
		this.minute = minute;
	}

	void setSecond(int second) {
		this.second = second;
	}

	@Override
	public String toString() {
		// Minute and second are zero-padded but the hour is not, so hour 5, minute 7, second 9
		// prints as 5:07:09.
		return this.hour + ":" + (this.minute < 10 ? "0" + this.minute : this.minute + "") + ":" + (this.second < 10 ? "0" + this.second : this.second + "");
	}
}
