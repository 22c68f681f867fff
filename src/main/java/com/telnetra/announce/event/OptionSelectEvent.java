package com.telnetra.announce.event;

public class OptionSelectEvent {

    private String city;
    private String province;
    private String country;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Arguments run from narrowest to widest: city, then province, then country. All are Strings,
     * so a swap still compiles.
     */
    public OptionSelectEvent(String city, String province, String country) {
        this.city = city;
        this.province = province;
        this.country = country;
    }

    // Posters pass (type, id, name) into (city, province, country).
    public String getType() {
        return city;
    }

    public String getId() {
        return province;
    }

    public String getName() {
        return country;
    }
}
