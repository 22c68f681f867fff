package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Notice/getMyNotice: one page of the notices the user published.
 */
public class MineNotice implements IEntity {

    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    /**
     * One notice. The place and the sign-up deadline (seconds) come under two names each, as the
     * two row layouts read them; type is the notice's state ("1" signing up ... "5" taken off).
     */
    public static class NoticeListBean implements IEntity {
        /**
         * noticeCode identifies the notice in later calls, e.g. the noticeCode given to
         * cancelSignNotice.
         */
        private String noticeCode;
        private String usercode;
        /**
         * Compared as text from "1" to "5"; the same field means the sign-up state in
         * MineSignedNotice.
         */
        private String type;
        private String noticeTitle;
        private String artistTypeName;
        /**
         * workplaceName and cityName name the same place; each row layout reads only one of them,
         * so either may be empty.
         */
        private String workplaceName;
        private String cityName;
        /**
         * signDeadline and deadline are the same seconds value under two keys, e.g. "1500000000"
         * becomes 1500000000000 ms.
         */
        private String signDeadline;
        private String deadline;
        private String sex;
        private String price;
        private String avatar;

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getType() {
            return type;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public String getWorkplaceName() {
            return workplaceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getSignDeadline() {
            return signDeadline;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getSex() {
            return sex;
        }

        public String getPrice() {
            return price;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
