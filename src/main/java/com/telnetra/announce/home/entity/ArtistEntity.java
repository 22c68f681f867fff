/*
 * Holds a filtered artist list as rows of usercode, avatar and nickname, read through getters
 * only.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Artist/getArtistByCondition: the artists that match the list's filters.
 */
public class ArtistEntity implements IEntity {
    private List<ArtistListBean> artistList;

    public List<ArtistListBean> getArtistList() {
        return artistList;
    }

    public static class ArtistListBean {
        /**
         * A String; ArtistDetailEntity.UserInfoBean has a field of the same name.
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
