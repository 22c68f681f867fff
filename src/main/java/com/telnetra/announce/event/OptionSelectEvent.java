package com.telnetra.announce.event;

public class OptionSelectEvent {

    private String type;
    private String id;
    private String name;

    public String getCity() {
        return type;
    }

    public void setCity(String city) {
        this.type = city;
    }

    public String getProvince() {
        return id;
    }

    public void setProvince(String province) {
        this.id = province;
    }

    public String getCountry() {
        return name;
    }

    public void setCountry(String country) {
        this.name = country;
    }

    /**
     * Arguments are the type, the option's id and its name. All are Strings, so a swap still
     * compiles.
     */
    public OptionSelectEvent(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
