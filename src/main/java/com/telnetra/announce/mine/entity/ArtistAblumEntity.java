/*
 * Wraps one page of an artist's album as a list of entries, each giving its kind, its media URL
 * and, for videos, a cover image URL.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * A page of an artist's album: images (type "1") and videos (type "2", shown by their cover).
 */
public class ArtistAblumEntity implements IEntity {

    /**
     * Null unless it is set or filled from a reply.
     */
    private List<AlbumListBean> albumList;

    public List<AlbumListBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<AlbumListBean> albumList) {
        this.albumList = albumList;
    }

    public static class AlbumListBean {
        /**
         * Kept as a String, so it is matched against "1" and "2" with equals, not ==.
         */
        private String type;
        private String url;
        private String videoCoverUrl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }
    }
}
