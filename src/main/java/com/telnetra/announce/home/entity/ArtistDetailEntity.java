/*
 * Holds an artist profile as two parts: the profile itself and extra info that carries a price.
 * The outer class and both parts implement Serializable, so the whole object can be put into an
 * Intent or Bundle and passed between screens; any field type added must be Serializable too or
 * writing the object fails.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

import java.io.Serializable;

/**
 * Artist/getArtistInfo: an artist's (or company's) profile and booking price.
 */
public class ArtistDetailEntity implements IEntity, Serializable {
    /**
     * Either part is null when never set; check both before reading their fields.
     */
    private UserInfoBean userInfo;
    private ExtraInfoBean extraInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public ExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public static class UserInfoBean implements Serializable {
        private String usercode;
        private String nickname;
        private String cityName;
        private String height;
        private String weight;
        private String bwh;
        /**
         * Text; an age has to be derived by parsing it in whatever form the reply uses.
         */
        private String birthday;
        private String school;
        private String intro;
        /**
         * Video path and cover path are Strings as read; nothing here checks that they hold a
         * usable path.
         */
        private String videoPathStr;
        private String videoCoverPathStr;
        private String artistTypeName;
        private String company;

        public String getUsercode() {
            return usercode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCityName() {
            return cityName;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBwh() {
            return bwh;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSchool() {
            return school;
        }

        public String getIntro() {
            return intro;
        }

        public String getVideoPathStr() {
            return videoPathStr;
        }

        public String getVideoCoverPathStr() {
            return videoCoverPathStr;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public String getCompany() {
            return company;
        }
    }

    public static class ExtraInfoBean implements Serializable {
        /**
         * Text, like every other value here; parse it before any arithmetic.
         */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
