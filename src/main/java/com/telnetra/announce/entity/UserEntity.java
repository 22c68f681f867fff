/*
 * Wraps a profile reply as a numeric code plus one profile object rather than a list. The profile
 * keeps every value, including age and the follow and fans counts, as a String, so showing them
 * needs no conversion but any arithmetic needs parsing. Check code and that data is not null
 * before reading fields.
 */
package com.telnetra.announce.entity;

/**
 * Reply of user/getSelfInfo: code 0 with a user's public profile.
 */
public class UserEntity {

    private int code;
    /**
     * A single object, null until setData runs.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The profile as the home page shows it. */
    public static class DataBean {
        private String name;
        private String head_url;
        private String sex;
        /**
         * Text, not an int; parse it before comparing ages.
         */
        private String age;
        private String job;
        private String intro;
        /**
         * Both counts are Strings; adding one to a follow count of "12" means parsing it to 12,
         * adding 1 and writing "13" back through the setter.
         */
        private String follow;
        private String fans;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }
    }
}
