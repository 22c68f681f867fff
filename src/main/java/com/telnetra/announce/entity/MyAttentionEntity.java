/*
 * Wraps one page of users next to BaseResponse's code, status and message; each DataBean holds the
 * user's id, name, avatar URL and sex as text.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of getFollowList / getFansList: one page of users, code 0 with rows, 1 when none.
 */
public class MyAttentionEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A text id: compare with equals, because == tests identity and two equal ids from
         * different replies are different objects.
         */
        private String id;
        private String name;
        private String head_url;
        /**
         * Text, not an enum, so a caller compares it with equals against the server's values.
         */
        private String sex;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
