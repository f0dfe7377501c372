/*
 * Mutable record for one row of the location database, used for both cities and provinces. City
 * queries fill the name, province id, coordinates, correction, zone and mosque. Province queries
 * fill only the province id and name, so the other fields keep their Java defaults of null or
 * zero. Most accessors are package-private.
 */
package com.pro.line.quran.teslokasi;

public class CityItem {
    private String cityName;
    private int zone;
    private int provinceId;
    private int correction;
    private float lat;
    private float lon;
    private String mosque;
    private String provinceName;

    public String getCityName() {
        return cityName;
    }
    /**
     * The city list saves this value as the GMT offset in the prayer preferences.
     */
    int getZone() {
        return zone;
    }
    int getProvinceId() {
        return provinceId;
    }
    int getCorrection() {
        return correction;
    }
    float getLat() {
        return lat;
    }
    float getLon() {
        return lon;
    }
    String getMosque() {
        return mosque;
    }
    String getProvinceName() {
        return provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    void setZone(int zone) {
        this.zone = zone;
    }
    void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
    void setCorrection(int correction) {
        this.correction = correction;
    }
    void setLat(float lat) {
        this.lat = lat;
    }
    void setLon(float lon) {
        this.lon = lon;
    }
    void setMosque(String mosque) {
        this.mosque = mosque;
    }
    void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
