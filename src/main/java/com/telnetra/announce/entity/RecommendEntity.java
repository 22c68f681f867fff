/*
 * Models the host-search reply: BaseResponse's fields plus a list of host rows. Each host row
 * carries profile text and a nested list of services, each with a name, a price and a unit. All
 * values are Strings held as set, so any sorting or arithmetic on star or price needs parsing
 * first. The accessors do no checking or conversion.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of the host search (getRecommendList): code 0 with the hosts, 1 when none match.
 */
public class RecommendEntity extends BaseResponse {
    /**
     * Null until setData runs; nothing here substitutes an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;
        private String name;
        private String head_url;
        private String photo_url;
        private String sex;
        /**
         * Text rather than a number; parse it before comparing two hosts numerically.
         */
        private String star;
        private String profession;
        private String city;
        /**
         * One host can list several services; the list is null when never set, so guard before
         * reading its size.
         */
        private List<ServiceBean> service;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public void setService(List<ServiceBean> service) {
            this.service = service;
        }

        /**
         * Shaped like home.entity.RecommendEntity.ServiceBean but a separate type, so rows of one
         * cannot be passed where the other is expected.
         */
        public static class ServiceBean {
            private String service_name;
            /**
             * Price and unit are separate Strings; showing a price of "200" with its unit means
             * joining the two in the caller.
             */
            private String price;
            private String unit;

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
