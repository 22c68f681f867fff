/*
 * Holds the recommended-artist list; each row adds artistTypeName to the usercode, avatar and
 * nickname that ArtistEntity's rows carry, but the two row types are distinct and not
 * interchangeable.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Artist/getRecArtist: the recommended artists of the home page carousel.
 */
public class RecommentArtistEntity implements IEntity {
    /**
     * Null when never filled; check before use.
     */
    private List<ArtistListBean> artistList;

    public List<ArtistListBean> getArtistList() {
        return artistList;
    }

    public static class ArtistListBean {
        private String usercode;
        private String avatar;
        private String artistTypeName;
        private String nickname;

        public String getUsercode() {
            return usercode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
