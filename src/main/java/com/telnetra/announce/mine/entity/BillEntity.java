package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * Reply of Wallet/billList: one page of the user's bills.
 */
public class BillEntity implements IEntity {

    private List<BillListBean> billList;

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    /** One bill: the amount, what it was for and when, each as the server writes it. */
    public static class BillListBean implements IEntity {
        /**
         * The amount stays as the server's text, e.g. "20.50", so it is shown without float
         * rounding. Use BigDecimal if it is ever summed.
         */
        private String money;
        private String typeName;
        /**
         * The time is display text from the server; nothing here parses it.
         */
        private String createTime;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
