/*
 * Wraps a single row type for a published notice; the outer class has no fields of its own, and
 * the row offers getters only, with no setter or constructor here that writes its fields.
 */
package com.telnetra.announce.entity;

/**
 * A notice the user published, with its state.
 */
public class MyReleaseAnnouncementEntity {

    public static class DataBean {
        private String begin_time;
        private String title;
        private String budget;
        private String sex;
        private String city;
        /**
         * Unlike the other fields it is an int, so a missing value reads as 0 rather than null.
         */
        private int status;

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

        public int getStatus() {
            return status;
        }
    }
}
