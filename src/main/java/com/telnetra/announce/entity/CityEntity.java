/*
 * Wraps a list of cities; each DataBean pairs a city id with its name, both Strings with getters
 * and setters.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * home/Lists/getCityList: the cities of one province, for SelectProvinceActivity.
 */
public class CityEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so ids are compared with equals, not ==.
         */
        private String city_id;
        private String city;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
