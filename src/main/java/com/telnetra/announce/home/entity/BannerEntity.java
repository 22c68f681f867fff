/*
 * Holds the banner list; each row has only a picture URL, read through a getter.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Public/getBanner: the home page's banner pictures.
 */
public class BannerEntity implements IEntity {
    /**
     * Null when never filled; check before iterating.
     */
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
