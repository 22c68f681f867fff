/*
 * Models the WeChat payment reply in three layers: a code, a data object and, inside it, the
 * prepay order. A caller reaches the order through getData().getPrePayInfo(), and either step
 * returns null when never set, so both need checking. The order's fields are Strings kept exactly
 * as set.
 */
package com.telnetra.announce.entity;

/**
 * Reply of Pay/noticePay for WeChat: the prepay order handed to PayReq.
 */
public class WeixinEntity {

    private int code;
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

    /** Holds the prepay order. */
    public static class DataBean {
        /**
         * Null until setPrePayInfo runs.
         */
        private PrePayInfoBean prePayInfo;

        public PrePayInfoBean getPrePayInfo() {
            return prePayInfo;
        }

        public void setPrePayInfo(PrePayInfoBean prePayInfo) {
            this.prePayInfo = prePayInfo;
        }
    }

    /** The WeChat prepay order. */
    public static class PrePayInfoBean {
        /**
         * Every order field, timestamp included, is a String, so it can be passed on as read
         * without conversion.
         */
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        private String timestamp;
        /**
         * Stored and returned unchanged; this class neither computes nor checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
