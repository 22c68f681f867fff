/*
 * Holds a notice detail reply in three parts, each read through its own getter. info holds the
 * notice itself, signList holds the applicants, and isSign is a string flag for the asking user.
 * Both nested beans are static, so a parser can create them without an outer instance.
 */
package com.telnetra.announce.annoucement.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Notice/getNoticeInfo: the notice, its applicants and whether the asking user signed up ("1").
 */
public class AnnouncementDetailEntity implements IEntity {
    private InfoBean info;
    private List<SignListBean> signList;
    /**
     * A String, not a boolean, so compare it with "1" instead of parsing it.
     */
    private String isSign;

    public InfoBean getInfo() {
        return info;
    }

    public List<SignListBean> getSignList() {
        return signList;
    }

    public String getIsSign() {
        return isSign;
    }

    public static class InfoBean {
        private String noticeCode;
        private String noticeTitle;
        private String creatorAvatar;
        private String intro;
        private String artistTypeName;
        /** Seconds since the epoch. */
        private String deadline;
        private String workplaceName;
        private String sex;
        /**
         * Like price and deadline this is a String, so callers must parse it before doing any
         * arithmetic.
         */
        private String personNum;
        private String creatorNickname;
        private String price;
        private String creatorUsercode;

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getCreatorAvatar() {
            return creatorAvatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getWorkplaceName() {
            return workplaceName;
        }

        public String getSex() {
            return sex;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getCreatorNickname() {
            return creatorNickname;
        }

        public String getPrice() {
            return price;
        }

        public String getCreatorUsercode() {
            return creatorUsercode;
        }
    }

    /**
     * Each applicant carries only an avatar URL.
     */
    public static class SignListBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
