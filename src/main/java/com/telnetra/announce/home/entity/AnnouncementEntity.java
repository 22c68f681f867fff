/*
 * Holds one notice page as a list of notice rows; it implements IEntity and exposes getters only,
 * so nothing shown here writes its fields. Every row value, price and deadline included, is a
 * String.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Notice/getNoticeList: one page of notices.
 */
public class AnnouncementEntity implements IEntity {
    /**
     * Null when never filled; RecdAnnouncementEntity inherits it, so both reply kinds read their
     * rows through getNoticeList.
     */
    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public static class NoticeListBean {
        private String noticeCode;
        private String noticeTitle;
        private String artistTypeName;
        private String cityName;
        /** Seconds since the epoch. */
        private String deadline;
        private String sex;
        /**
         * Text; parse it before comparing or summing prices.
         */
        private String price;
        private String nickname;
        private String avatar;

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * Returns the raw text; to build a java.util.Date parse it and multiply by 1000, since
         * Date counts milliseconds: "60" becomes 60000.
         */
        public String getDeadline() {
            return deadline;
        }

        public String getSex() {
            return sex;
        }

        public String getPrice() {
            return price;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
