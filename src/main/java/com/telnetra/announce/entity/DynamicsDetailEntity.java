/*
 * Read-only holder for one comment row: DataBean has getters only, and the outer class carries no
 * fields.
 */
package com.telnetra.announce.entity;

/**
 * A comment under a dynamic; be_reply_id is 0 unless it answers another user.
 */
public class DynamicsDetailEntity {

    public static class DataBean {
        private String name;
        private String head_url;
        private String created;
        private String content;
        /**
         * Java gives an unset int the value 0, which matches the no-reply value, so a row that
         * lacks this field still reads as a plain comment.
         */
        private int be_reply_id;
        private String be_reply_name;

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getCreated() {
            return created;
        }

        public String getContent() {
            return content;
        }

        public int getBe_reply_id() {
            return be_reply_id;
        }

        public String getBe_reply_name() {
            return be_reply_name;
        }
    }
}
