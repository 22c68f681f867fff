/*
 * Wraps a list of district names; each DataBean carries one area string with a getter and a
 * setter.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * home/Lists/getAreaList: the districts of one city, for SelectAreaActivity.
 */
public class AreaEntity {
    /**
     * Null until set; a caller checks it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
