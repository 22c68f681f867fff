/*
 * Mutable data holder for a red packet: an end flag and a remaining count as ints, an activity
 * code string and a double amount, each read and written through its own getter and setter with no
 * checks.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

public class RedPacketEntity implements IEntity {

        private int isEnd;
        private String activityCode;
        private int remainNum;
        private double amount;

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public String getActivityCode() {
            return activityCode;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
}
