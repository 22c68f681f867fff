/*
 * Holds the province list as rows of an id and a display name; unlike most replies here it has no
 * code field and does not extend BaseResponse.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * home/Lists/getProvinceList: the provinces, for SelectProvinceActivity.
 */
public class ProvinceEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so compare ids with equals rather than ==.
         */
        private String province_id;
        private String province;

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
