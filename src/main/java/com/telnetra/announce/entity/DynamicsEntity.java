/*
 * Extends BaseResponse, so the code, status and message sit beside data, a list of DataBean rows.
 * Each row nests a UserBean for its author and a list of PhotoBean items that each hold one photo
 * URL. Counts stay Strings, while had_photo is an int flag.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of the older moments lists (Circle): code 0 with rows, 1 when none.
 */
public class DynamicsEntity extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private UserBean user;
        private String created;
        private String content;
        /**
         * Counts are text, e.g. "12"; arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String like_count;
        private String reply_count;
        /**
         * A separate field from photoUrl, so a row can carry this flag while photoUrl is null or
         * empty; a caller checks the list itself before reading from it.
         */
        private int had_photo;
        private List<PhotoBean> photoUrl;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public int getHad_photo() {
            return had_photo;
        }

        public void setHad_photo(int had_photo) {
            this.had_photo = had_photo;
        }

        public List<PhotoBean> getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(List<PhotoBean> photoUrl) {
            this.photoUrl = photoUrl;
        }
    }

    public static class UserBean {
        private String name;
        private String head_url;
        private String sex;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * A different type from MaiDeatilEntity.PhotoBean even though both hold one photo_url, so a
     * list of one cannot be passed where the other is expected.
     */
    public static class PhotoBean {
        private String photo_url;

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }
    }
}
