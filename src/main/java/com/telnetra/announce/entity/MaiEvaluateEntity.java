/*
 * Wraps a list of rating rows next to BaseResponse's code, status and message. Each DataBean holds
 * the rater's name and avatar, a creation time, the text and a star value, all Strings with
 * getters and setters.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of getSellerComment: the ratings a host was given; code 0 with rows, 1 when none.
 */
public class MaiEvaluateEntity extends BaseResponse {
    /**
     * Null until set, so a caller checks it before calling size() or looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String head_url;
        private String created;
        private String content;
        /**
         * Text, e.g. "4"; drawing stars needs parsing it to a number, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String star;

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

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }
    }
}
