package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Notice/taskList: one page of the artists chosen for a notice, for its owner to mark
 * who finished the work. noticeCode names the row (the sign-up) in the confirmation.
 */
public class AccomplishTaskEntity implements IEntity {

    /**
     * Null when the reply carries no list, since nothing here defaults it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IEntity {
        /**
         * This is the value to send back when confirming that one artist finished.
         */
        private String noticeCode;
        private String avatar;
        private String nickname;

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
