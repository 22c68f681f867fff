/*
 * Holds the members signed up to an activity, each with the user code, nickname and avatar shown
 * for them.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * An activity's sign-ups.
 */
public class ActivityInfoEntity implements IEntity {

    /**
     * Null unless it is set or filled from a reply, so readers must handle null before iterating.
     */
    private List<SignListBean> signList;

    public List<SignListBean> getSignList() {
        return signList;
    }

    public void setSignList(List<SignListBean> signList) {
        this.signList = signList;
    }

    /** One member who signed up. */
    public static class SignListBean implements IEntity {
        /**
         * Keeps its underscored name, and its accessors follow it as getSign_usercode and
         * setSign_usercode.
         */
        private String sign_usercode;
        private String nickname;
        private String avatar;

        public String getSign_usercode() {
            return sign_usercode;
        }

        public void setSign_usercode(String sign_usercode) {
            this.sign_usercode = sign_usercode;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
