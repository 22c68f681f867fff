/*
 * Carries one announcement for a list row: the poster's avatar and name, the title, start time,
 * budget, sex and city, plus a notice code and an int type. It has getters only. Every field is a
 * String or an int, so Java serialization can write the whole row into intent extras with nothing
 * else to implement.
 */
package com.telnetra.announce.annoucement.entity;

import java.io.Serializable;

/**
 * One row of the V2 announcement list (/home/V2/getAnnouncementList). Serializable: the lists put
 * it into the detail screen's extras.
 */
public class AnnouceEntity implements Serializable {
    private String noticeCode;
    private int type;
    private String head_url;
    private String name;
    private String begin_time;
    private String title;
    private String budget;
    private String sex;
    private String city;

    public String getNoticeCode() {
        return noticeCode;
    }

    public int getType() {
        return type;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getName() {
        return name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getTitle() {
        return title;
    }

    public String getBudget() {
        return budget;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }
}
