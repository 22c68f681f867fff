/*
 * Read-only holder for one signed-up notice row: DataBean has getters only, with the same text
 * fields as AnnouncementEntity's row but an app_status int in place of type.
 */
package com.telnetra.announce.entity;

/**
 * A notice the user signed up for, with the sign-up state.
 */
public class MyJionAnnouncementEntity {

    public static class DataBean {
        private String head_url;
        private String name;
        private String begin_time;
        private String title;
        private String budget;
        private String sex;
        private String city;
        /**
         * Reads 0 when never set, so a state coded 0 cannot be told apart from a missing value.
         */
        private int app_status;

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

        public int getApp_status() {
            return app_status;
        }
    }
}
