package com.telnetra.announce.mine.entity;

/**
 * Reply of Pay/noticePay for Alipay: the order string handed to PayTask.
 */
public class ALIPayEntity {

    /**
     * The field names must match the reply's JSON keys.
     */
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

    /** The prepared order. */
    public static class DataBean {
        /**
         * Kept exactly as the server sent it; the order string is handed on unchanged.
         */
        private String prePayInfo;

        public String getPrePayInfo() {
            return prePayInfo;
        }

        public void setPrePayInfo(String prePayInfo) {
            this.prePayInfo = prePayInfo;
        }
    }
}
