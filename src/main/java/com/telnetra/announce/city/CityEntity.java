/*
 * Getter and setter beans mirroring the city list reply: CityEntity wraps DataBean, which holds
 * the CityListBean list, and each entry carries the server's name and code plus an initial the
 * server does not send.
 */
package com.telnetra.announce.city;

import java.util.List;

/**
 * Reply of Public/getCity: {"data": {"cityList": [{"cityName", "cityCode"}, ...]}}. firstLetter is
 * filled in by the city picker.
 */
public class CityEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null until set, so callers should check it before iterating.
         */
        private List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean {

            private String cityName;
            private String cityCode;
            /**
             * Not part of the reply, so it is null on every freshly parsed entry until the picker
             * sets it.
             */
            private String firstLetter;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            /**
             * Kept as a string, so codes with leading zeros keep them.
             */
            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getFirstLetter() {
                return firstLetter;
            }

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter;
            }
        }
    }
}
