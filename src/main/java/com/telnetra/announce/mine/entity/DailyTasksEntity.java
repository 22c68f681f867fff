/*
 * Describes one daily task by its activity code, title and content, plus a type string that
 * decides what the task row offers.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

/**
 * One of the day's tasks: type "1" is done on its own page, "2" can be claimed, any other was claimed.
 */
public class DailyTasksEntity implements IEntity {

    private String activityCode;
    private String activityTitle;
    private String activityContent;
    /**
     * Compared as text. Only "1" and "2" have their own case, so null, "3" or any other value
     * counts as claimed.
     */
    private String type;

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
