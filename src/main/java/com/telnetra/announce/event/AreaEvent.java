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

    public String getTitle() {
        return type;
    }

    public void setTitle(String title) {
        this.type = title;
    }

    public String getSubtitle() {
        return provinceId;
    }

    public void setSubtitle(String subtitle) {
        this.provinceId = subtitle;
    }

    public String getImageUrl() {
        return provinceName;
    }

    public void setImageUrl(String imageUrl) {
        this.provinceName = imageUrl;
    }

    public String getTime() {
        return cityId;
    }

    public void setTime(String time) {
        this.cityId = time;
    }

    public String getPublisher() {
        return cityName;
    }

    public void setPublisher(String publisher) {
        this.cityName = publisher;
    }

    public String getExtra() {
        return districtName;
    }

    public void setExtra(String extra) {
        this.districtName = extra;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }
}
