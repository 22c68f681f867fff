/*
 * Declares its own code instead of extending BaseResponse, and pairs it with one DataBean for the
 * user rather than a list. The bean holds a name, an avatar URL, an int position and love as text.
 */
package com.telnetra.announce.entity;

/**
 * Reply of Love/getSelfPosition: the user's place in the love ranking.
 */
public class MyLoveEntity {

    private int code;
    /**
     * A single object that is null until set, so a caller checks it before reading the fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The user, their place and love given. */
    public static class DataBean {
        private String name;
        private String head_url;
        /**
         * An int, so an unset position reads 0; a caller showing it as a rank cannot tell 0 from
         * missing.
         */
        private int position;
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

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }
    }
}
