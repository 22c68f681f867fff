/*
 * Declares no fields of its own and only holds ActivityListBean, the per-activity record with its
 * code, title, address, start time and sign-up count.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.io.Serializable;

/**
 * The activities the app lists; only the row bean is read.
 */
public class ActivityListEntity implements IEntity {

    /** One activity; start_time in seconds. Serializable to travel as an extra. */
    public static class ActivityListBean implements Serializable {
        /**
         * Every field is a String, which is Serializable, so the whole bean can go into an extra.
         * With no serialVersionUID declared, Java derives one from the class's members, so adding
         * or removing a field changes it.
         */
        private String activity_code;
        private String title;
        private String address;
        /**
         * Kept as text, like sign_num. A reader that needs a time parses it, e.g. "1500000000"
         * seconds times 1000 for milliseconds.
         */
        private String start_time;
        private String sign_num;

        public String getActivity_code() {
            return activity_code;
        }

        public void setActivity_code(String activity_code) {
            this.activity_code = activity_code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }
    }
}
