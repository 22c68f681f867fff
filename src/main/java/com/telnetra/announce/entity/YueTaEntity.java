/*
 * Holds a booking-list reply: a numeric code and a list of booking rows. Each row keeps ids,
 * contact details, service, time, note and price as Strings and its state as an int, so an unset
 * state reads as 0 while an unset String reads as null. Getters and setters store values
 * unchanged.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of /home/Yueta/orderlist for the older screens: code 0 with a page of bookings, other
 * codes when there are none. Each booking as InviteEntity describes it.
 */
public class YueTaEntity {

    private int code;
    /**
     * Null until setData runs; nothing here fills in an empty list.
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

    public static class DataBean {
        /**
         * Both id and user_id are Strings; compare them with equals, not ==.
         */
        private String id;
        private String user_id;
        private String name;
        private String phone_num;
        private String service_name;
        /**
         * Kept as text; sorting by it needs parsing first, since string order matches time order
         * only for fixed-width formats.
         */
        private String date_time;
        private String message;
        /**
         * Text, so a total over several rows needs each value parsed first.
         */
        private String price;
        /**
         * An int that defaults to 0 when never set, so an unset row cannot be told apart from one
         * whose status really is 0.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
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
