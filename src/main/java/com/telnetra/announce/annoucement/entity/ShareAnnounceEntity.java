/*
 * Holds the noticeCode from the createNotice response, which loadShareAnnounce delivers through
 * onRequestSuccess.
 */
package com.telnetra.announce.annoucement.entity;

import frame.mvp.entity.IEntity;

public class ShareAnnounceEntity implements IEntity {
    private String noticeCode;

    public String getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }
}
