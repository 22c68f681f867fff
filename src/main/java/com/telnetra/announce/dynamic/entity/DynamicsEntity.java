/*
 * Carries a page of moments: the outer object holds the list, each MomentsInfoBean holds one
 * moment's text, counts and image paths, and a nested UserBean holds its author and like flag.
 * Counts and flags are Strings, so callers parse them before doing arithmetic. The only two
 * setters let a caller update the like count and the like flag in place after a like is toggled.
 */
package com.telnetra.announce.dynamic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of moments (UserMoments/momentsList); each moment goes to the detail screen as a
 * Serializable extra.
 */
public class DynamicsEntity implements Serializable {

    private List<MomentsInfoBean> momentsInfo;

    public List<MomentsInfoBean> getMomentsInfo() {
        return momentsInfo;
    }

    /**
     * Must stay Serializable along with UserBean because it holds one; a field of a
     * non-Serializable type would make writing the moment out throw NotSerializableException.
     */
    public static class MomentsInfoBean implements Serializable {
        private String momentsCode;
        private String usercode;
        private String content;
        /** Seconds since the epoch. */
        private String createTime;
        /**
         * Kept as text: changing the count means parsing it, e.g. "4" to 4, then storing the new
         * value back as text through setLikeNum.
         */
        private String likeNum;
        private String commentNum;
        /** Image paths joined by commas. */
        private String resourcePathStr;
        private UserBean user;

        public String getMomentsCode() {
            return momentsCode;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getResourcePathStr() {
            return resourcePathStr;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /** The author, and whether the asking user likes the moment ("1"). */
    public static class UserBean implements Serializable {
        private String nickname;
        private String avatar;
        private String isLike;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }
    }
}
