/*
 * Carries a city's name, code and type. Several getters alias the same two fields: getName,
 * getCityName and getCity return cityName, while getCode and getCityId return cityCode.
 */
package com.telnetra.announce.event;

public class CityChangeEvent {

    private String cityName;
    private String cityCode;
    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName() {
        return cityName;
    }

    /**
     * Writes cityName, so every name getter sees the change.
     */
    public void setName(String name) {
        this.cityName = name;
    }

    public CityChangeEvent(String cityName, String cityCode, String type) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.type = type;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCity() {
        return cityName;
    }

    public String getCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityCode;
    }
}
