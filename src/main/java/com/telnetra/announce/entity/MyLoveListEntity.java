/*
 * Declares its own code and a list of DataBean rows instead of extending BaseResponse. Each row
 * holds a name, an avatar URL and love as text, with no position field, so any rank must come from
 * the row's place in the list.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of Love/getLoveOrder: code 0 with a page of the ranking, 1 when it is empty.
 */
public class MyLoveListEntity {

    /**
     * Defaults to 0, so an object that was never filled reads like code 0.
     */
    private int code;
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

    /** One ranked user. */
    public static class DataBean {
        private String name;
        private String head_url;
        /**
         * Text, e.g. "300"; ordering rows by it needs parsing, because string order puts "90"
         * after "300".
         */
        private String love;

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

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }
    }
}
