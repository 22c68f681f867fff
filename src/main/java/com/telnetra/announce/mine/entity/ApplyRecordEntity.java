package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Artist/getApplyRecord: the user's artist applications, newest first.
 */
public class ApplyRecordEntity implements IEntity {

    /**
     * The order is the server's; nothing here sorts the list.
     */
    private List<ApplyListBean> applyList;

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    /** One application: the artist type applied for and its review state (-1 refused, 0 pending, 1 passed). */
    public static class ApplyListBean implements IEntity {
        private String artistTypeName;
        /**
         * An int read from the reply. A missing key leaves 0, which reads as pending.
         */
        private int state;

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public int getState() {
            return state;
        }
    }
}
