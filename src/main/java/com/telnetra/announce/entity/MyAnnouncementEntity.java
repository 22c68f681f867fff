/*
 * Wraps one page of order rows next to BaseResponse's code, status and message. Each DataBean
 * holds a phone number, user id, name, title, creation time, city and price as Strings, plus an
 * int status, and every field has a getter and a setter.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of getSelfOrder: one page of the user's notice orders, code 0 with rows, 1 when none.
 */
public class MyAnnouncementEntity extends BaseResponse {

    /**
     * Null until set; a caller checks it before reading its size or looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String phone_num;
        private String user_id;
        private String name;
        private String title;
        private String created;
        private String city;
        /**
         * Text, so a total needs each row parsed first, e.g. "100" and "50" give 150 only after
         * Double.parseDouble on both.
         */
        private String price;
        /**
         * Java's default for an int is 0, so a status coded 0 cannot be told apart from a row that
         * never had the field set.
         */
        private int status;

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
