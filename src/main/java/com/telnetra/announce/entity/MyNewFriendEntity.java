/*
 * Holds a friend-request reply as plain fields: a numeric code beside a list of request rows, each
 * carrying an id, a display name, an avatar URL and an int status. The accessors only read and
 * write fields, so callers check code before using data.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of Friends/getAppliList: code 0 with a page of friend requests, 1 when there are none.
 */
public class MyNewFriendEntity {

    private int code;
    /**
     * Null until setData runs; nothing here substitutes an empty list, so check for null before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One request: status 0 waiting, 1 agreed, 2 refused. */
    public static class DataBean {
        private String id;
        private String name;
        private String head_url;
        /**
         * An int, unlike the String id, so callers compare it with the numbers in the class
         * comment directly; an unset value reads as 0.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
