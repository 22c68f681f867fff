/*
 * Holds the album reply: the fields inherited from BaseResponse plus a list of photo rows, each
 * with an id, a picture URL and a select flag.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of getSellerPhotoList: the album photos, code 0 when there are any.
 */
public class PhotoEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String photo_url;
        /**
         * Defaults to false, and only setSelect changes it, so every freshly built row starts
         * unpicked.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
