package com.telnetra.announce.event;

/**
 * An area chosen in the area picker: type, province, city and district; every field is a plain
 * String.
 */
public class AreaEvent {

    private String type;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtName;

    /**
     * Leaves districtName null, so anything reading getDistrictName must allow for that.
     */
    public AreaEvent(String type, String provinceId, String provinceName, String cityId, String cityName){
        this.type = type;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**
     * All arguments are positional Strings, so their order must match type, provinceId,
     * provinceName, cityId, cityName, districtName.
     */
    public AreaEvent(String type, String provinceId, String provinceName, String cityId, String cityName, String districtName){
        this.type = type;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.districtName = districtName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
