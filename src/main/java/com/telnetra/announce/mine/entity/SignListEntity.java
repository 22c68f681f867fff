package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Notice/artistSignList: one page of a notice's sign-ups and the ids already chosen
 * (comma-ended, as ArtistListActivity sends them back).
 */
public class SignListEntity implements IEntity {

    /**
     * Comma-ended, e.g. "12,15,". String.split(",") gives ["12","15"] because trailing empty parts
     * are dropped.
     */
    private String selectedStr;
    private List<SignListBean> signList;

    public String getSelectedStr() {
        return selectedStr;
    }

    public List<SignListBean> getSignList() {
        return signList;
    }

    /** One sign-up: its id, the artist, and state "1" once chosen. */
    public static class SignListBean implements IEntity {
        private String id;
        private String usercode;
        private String nickname;
        private String avatar;
        /**
         * Only "1" means chosen; anything else, including null, means not chosen.
         */
        private String state;

        public String getId() {
            return id;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getState() {
            return state;
        }
    }
}
