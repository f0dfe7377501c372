package app.location;

/**
 * The place a prayer schedule is computed for: coordinates in degrees, the time zone in hours
 * (daylight saving added on top) and the atmosphere used for refraction at sunrise and sunset.
 */
public class Location {
	private final double latitude;
	private final double longitude;
	private final double gmtDiff;
	private final int dst;
	private double altitude;
	private double pressure = 1010.0;
	private double temperature = 10.0;

	public Location(double latitude, double longitude, double gmtDiff, int dst) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.gmtDiff = gmtDiff;
		this.dst = dst;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	/**
	 * Hours east of Greenwich, with the daylight-saving hour already added.
	 */
	public double getZoneHours() {
		return this.gmtDiff + this.dst;
	}

	public double getAltitude() {
		return this.altitude;
	}

	public double getPressure() {
		return this.pressure;
	}

	public double getTemperature() {
		return this.temperature;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public void setPressure(double pressure) {
		this.pressure = pressure;
	}

	public void setTemperature(double temperature) {
		this.temperature = temperature;
	}
}
