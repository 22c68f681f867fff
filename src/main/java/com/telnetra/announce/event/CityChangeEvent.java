package com.telnetra.announce.event;

/**
 * There is no empty constructor, so all three values are passed in together; any of them may still
 * be null.
 */
public class CityChangeEvent {

    private String name;
    private String alias;
    private String avatar;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityChangeEvent(String name, String alias, String avatar) {
        this.name = name;
        this.alias = alias;
        this.avatar = avatar;
    }

    // HomeCityActivity posts (cityName, cityCode, type) into (name, alias, avatar).
    public String getCityName() {
        return name;
    }

    public String getCity() {
        return name;
    }

    public String getCityCode() {
        return alias;
    }

    public String getCode() {
        return alias;
    }

    public String getCityId() {
        return alias;
    }

    public String getType() {
        return avatar;
    }
}
