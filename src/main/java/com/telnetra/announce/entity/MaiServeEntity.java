/*
 * Wraps a list of service rows next to BaseResponse's fields. Each DataBean pairs its own id with
 * a service_id and gives the name, price, unit and intro as text. Rows are Serializable so a whole
 * row can go into an Intent extra, while the outer class is not.
 */
package com.telnetra.announce.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getSellerService: a host's services; a row is passed whole to the edit screen.
 */
public class MaiServeEntity extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields are Strings, which are Serializable, so writing a row out needs nothing extra; a
     * field of a non-Serializable type would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String service_id;
        private String service_name;
        /**
         * price and unit are separate strings, so showing a price with its unit means joining the
         * two.
         */
        private String price;
        private String unit;
        private String intro;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
