/*
 * Holds one page of point history, each entry pairing the points earned with the task title and
 * the time they were granted.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * One page of the point history.
 */
public class PointEntity implements IEntity {

    /**
     * Null unless it is set or filled from a reply.
     */
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /** Points got for one task; getTime in seconds. */
    public static class DetailListBean implements IEntity {
        /**
         * Points are text, e.g. "10", and need parsing before any sum.
         */
        private String score;
        private String activityTitle;
        /**
         * The field is named getTime, so its getter reads getGetTime.
         */
        private String getTime;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }
    }
}
