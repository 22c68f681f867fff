/*
 * Holds a list of friend rows and has no code field of its own. Each DataBean holds a user id,
 * name and avatar URL, plus firstLetter, which a caller fills through setFirstLetter after
 * loading.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of Friends/getFriendList: the user's friends.
 */
public class MyFriendEntity {

    /**
     * Null until set; a caller checks it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One friend; firstLetter is the list index the screen adds. */
    public static class DataBean {
        private String user_id;
        private String name;
        private String head_url;
        /**
         * Null until a caller sets it, so sorting or grouping by it before then would meet null
         * values.
         */
        private String firstLetter;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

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

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
