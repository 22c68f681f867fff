package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

/**
 * public/getNoticeArtistNum: how many notices and certified artists there are.
 */
public class RecommentNumEntity implements IEntity {
    /**
     * Both counts arrive as text, so parse them before comparing or adding.
     */
    private String noticeNum;
    private String artistNum;

    public String getNoticeNum() {
        return noticeNum;
    }

    public String getArtistNum() {
        return artistNum;
    }
}
