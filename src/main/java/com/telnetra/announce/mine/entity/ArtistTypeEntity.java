/*
 * Holds a count and a list of artist types, each an id and a name, exposed through plain getters
 * and setters so a parser or app code can fill them; the nested bean is itself an IEntity.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

public class ArtistTypeEntity implements IEntity {

    /**
     * Stored as given and never compared with the size of artistTypeList.
     */
    private int count;

    private List<ArtistTypeListBean> artistTypeList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ArtistTypeListBean> getArtistTypeList() {
        return artistTypeList;
    }

    public void setArtistTypeList(List<ArtistTypeListBean> artistTypeList) {
        this.artistTypeList = artistTypeList;
    }

    public static class ArtistTypeListBean implements IEntity {
        private int artistTypeId;
        private String artistTypeName;

        public int getArtistTypeId() {
            return artistTypeId;
        }

        public void setArtistTypeId(int artistTypeId) {
            this.artistTypeId = artistTypeId;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public void setArtistTypeName(String artistTypeName) {
            this.artistTypeName = artistTypeName;
        }
    }
}
