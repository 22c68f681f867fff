package com.telnetra.announce.event;

/**
 * Display data for one area item; every field is a plain String, including time.
 */
public class AreaEvent {

    private String title;
    private String subtitle;
    private String imageUrl;
    private String time;
    private String publisher;
    private String extra;

    /**
     * Leaves extra null, so anything reading getExtra must allow for that.
     */
    public AreaEvent(String title, String subtitle, String imageUrl, String time, String publisher){
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.time = time;
        this.publisher = publisher;
    }

    /**
     * All arguments are positional Strings, so their order must match title, subtitle, imageUrl,
     * time, publisher, extra.
     */
    public AreaEvent(String title, String subtitle, String imageUrl, String time, String publisher, String extra){
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.time = time;
        this.publisher = publisher;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // SelectAreaActivity posts (type, provinceId, provinceName, cityId, cityName, district) into
    // (title, subtitle, imageUrl, time, publisher, extra).
    public String getProvinceId() {
        return subtitle;
    }

    public String getProvinceName() {
        return imageUrl;
    }

    public String getCityId() {
        return time;
    }

    public String getCityName() {
        return publisher;
    }

    public String getDistrictName() {
        return extra;
    }
}
