/*
 * Declares its own code instead of extending BaseResponse, so it has no status or message. It
 * pairs that code with a list of DataBean rows, each holding an action, detail, value and creation
 * time as text.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of Wallet/getTraceRecordList: code 0 with a page of balance changes, 1 when there are none.
 */
public class MyBlanceEntity {

    /**
     * Defaults to 0 when never set, so an object whose code was never filled reads the same as
     * code 0.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One balance change. */
    public static class DataBean {
        private String action;
        private String detail;
        /**
         * Text; summing a page means parsing each value first, e.g. "20" and "30" give 50.
         */
        private String value;
        private String created;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
