/*
 * Holds one host's profile as a single DataBean next to BaseResponse's code, status and message.
 * The profile's text fields sit beside slider_photo and photo_arr, two separate lists of the same
 * PhotoBean type, each item wrapping one URL. Every field has a getter and a setter, so a caller
 * can both read and replace any part.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of getSellerDetail: a host's profile, carousel and album photos; code 0 is success.
 */
public class MaiDeatilEntity extends BaseResponse {
    /**
     * A single object, not a list, so a reply carries one profile; it is null until set, so a
     * caller checks it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String head_url;
        private String sex;
        private String city;
        /**
         * star and looked are text, e.g. "4.5" or "120"; numeric use needs Float.parseFloat or
         * Integer.parseInt, which throw NumberFormatException on null or non-numeric text.
         */
        private String star;
        private String looked;
        private String job;
        private String university;
        private String profession;
        private String intro;
        private String love;
        private String hobby;
        /**
         * Both photo lists share PhotoBean, so code written for one list works for the other;
         * either list may be null while the other is filled, so each is checked on its own.
         */
        private List<PhotoBean> slider_photo;
        private List<PhotoBean> photo_arr;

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getLooked() {
            return looked;
        }

        public void setLooked(String looked) {
            this.looked = looked;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public List<PhotoBean> getSlider_photo() {
            return slider_photo;
        }

        public void setSlider_photo(List<PhotoBean> slider_photo) {
            this.slider_photo = slider_photo;
        }

        public List<PhotoBean> getPhoto_arr() {
            return photo_arr;
        }

        public void setPhoto_arr(List<PhotoBean> photo_arr) {
            this.photo_arr = photo_arr;
        }
    }

    /**
     * Only a URL wrapper: to get a plain List<String> of URLs, a caller loops over the list and
     * calls getPhoto_url on each item.
     */
    public static class PhotoBean {
        private String photo_url;

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }
    }
}
