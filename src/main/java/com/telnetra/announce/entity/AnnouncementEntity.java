/*
 * Plain holder for one notice row: DataBean exposes its fields through getters only, and the outer
 * class carries nothing itself.
 */
package com.telnetra.announce.entity;

/**
 * A notice row as the older notice lists show it.
 */
public class AnnouncementEntity {

    public static class DataBean {
        private String head_url;
        private String name;
        private String begin_time;
        private String title;
        private String budget;
        private String sex;
        private String city;
        /**
         * An int, so it reads 0 until set, and a 0 cannot be told apart from a missing value.
         */
        private int type;

        public String getHead_url() {
            return head_url;
        }

        public String getName() {
            return name;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getTitle() {
            return title;
        }

        public String getBudget() {
            return budget;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public int getType() {
            return type;
        }
    }
}
