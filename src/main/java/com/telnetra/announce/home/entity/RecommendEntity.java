/*
 * Describes a single recommended host rather than a whole reply: no code and no list wrapper,
 * unlike entity.RecommendEntity. Fields are read through getters only, and service is a nested
 * list of name, price and unit.
 */
package com.telnetra.announce.home.entity;

import java.util.List;

/**
 * One recommended host of /home/V2/getRecommendList, with the services it offers.
 */
public class RecommendEntity {
    private String user_id;
    private String name;
    private String head_url;
    private String photo_url;
    private String sex;
    /**
     * Text, not a number; parse it before comparing numerically.
     */
    private String star;
    /**
     * Null when never filled; guard before iterating.
     */
    private List<ServiceBean> service;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getSex() {
        return sex;
    }

    public String getStar() {
        return star;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public static class ServiceBean {
        private String service_name;
        private String price;
        private String unit;

        public String getService_name() {
            return service_name;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }
}
