/*
 * Read-only holder for one signed-up host: DataBean has getters only, and every field is text.
 */
package com.telnetra.announce.entity;

/**
 * A host who signed up for a notice.
 */
public class JionMaiEntity {

    public static class DataBean {
        private String head_url;
        private String user_id;
        private String budget;
        /**
         * Star and budget are text, so comparing or adding them needs parsing first.
         */
        private String star;
        private String intro;

        public String getHead_url() {
            return head_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getBudget() {
            return budget;
        }

        public String getStar() {
            return star;
        }

        public String getIntro() {
            return intro;
        }
    }
}
