/*
 * Lists a company's artists, each reduced to an avatar and a nickname.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Company/getCompanyArtistList: one page of the company's artists.
 */
public class CompanyArtistListEntity implements IEntity {

    private List<ArtistListBean> artistList;

    public List<ArtistListBean> getArtistList() {
        return artistList;
    }

    public static class ArtistListBean implements IEntity {
        private String avatar;
        /**
         * There are only getters. MineInfoRemote.loadCompanyArtists has Gson fill the fields by
         * name, so under Gson's default naming this field reads the JSON key nickName exactly.
         */
        private String nickName;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
