/*
 * Mutable holder for a red packet's state, with the same end flag, activity code and remaining
 * count as RedPacketEntity but no amount; its getters and setters pass values through unchecked.
 */
package com.telnetra.announce.home.entity;

import frame.mvp.entity.IEntity;

public class RedPacketStateEntity implements IEntity {

        private int isEnd;
        private String activityCode;
        private int remainNum;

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
}
