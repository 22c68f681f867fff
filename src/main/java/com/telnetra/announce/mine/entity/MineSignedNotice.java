package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Notice/mySignedNotice: one page of the notices the user signed up for; type is the
 * sign-up's state ("1" signed up, "2" chosen, "3" finished).
 */
public class MineSignedNotice implements IEntity {

    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    /**
     * A subclass, so adapters built for MineNotice rows accept these too; only the meaning of type
     * differs.
     */
    public static class NoticeListBean extends MineNotice.NoticeListBean {
    }
}
