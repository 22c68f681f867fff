/*
 * Plain data holder for one string, imgPathStr, which ArtistAlbumFragment splits on commas into
 * image URLs.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

public class ArtistNineAblumEntity implements IEntity {

    private String imgPathStr;

    public String getImgPathStr() {
        return imgPathStr;
    }

    public void setImgPathStr(String imgPathStr) {
        this.imgPathStr = imgPathStr;
    }
}
