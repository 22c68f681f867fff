package com.telnetra.announce.mine.entity;

import java.util.List;

/**
 * A page of users shown as artist cells (avatar and nickname), e.g. the new fans (Notify/fansMsgList).
 */
public class CommonArtistEntity {

    /**
     * Not an IEntity, unlike most replies here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The usercode identifies the user when a cell is opened.
         */
        private String usercode;
        private String avatar;
        private String nickname;

        public String getUsercode() {
            return usercode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
