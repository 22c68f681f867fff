/*
 * Carries a withdrawal-history reply as a numeric code next to a list of rows. Each row keeps
 * state, amount and time as Strings exactly as set, so any parsing or formatting is left to the
 * caller.
 */
package com.telnetra.announce.entity;

import java.util.List;

/**
 * Reply of Wallet/getWithdrawList: code 0 with a page of withdrawals, 1 when there are none.
 */
public class MyWithdrawlsEntity {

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

    /** One withdrawal: its state, amount and time. */
    public static class DataBean {
        /**
         * A String here, unlike the int status of other rows in this package, so compare it as
         * text with equals.
         */
        private String status;
        /**
         * Held as text; converting it to a number for sums or comparisons is the caller's job.
         */
        private String money;
        private String created;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
