/*
 * Holds a count and a list of entries for a target user: user code, nickname, avatar, price,
 * notice code and isArrival. Every value is kept as a String, so nothing is parsed or checked
 * here, and any number or flag is read as text by whoever uses it.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.io.Serializable;
import java.util.List;

public class ChooseListEntity implements IEntity {

    /**
     * Count arrives as its own string; nothing here ties it to the size of chooseList.
     */
    private String count;

    /**
     * Stays null until setChooseList is called; callers must check before iterating.
     */
    private List<ChooseListBean> chooseList;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ChooseListBean> getChooseList() {
        return chooseList;
    }

    public void setChooseList(List<ChooseListBean> chooseList) {
        this.chooseList = chooseList;
    }

    /**
     * The nested bean is Serializable while the outer class is only an IEntity, so single entries
     * can be written with Java serialization, for example into a Bundle, without the wrapper.
     */
    public static class ChooseListBean implements Serializable {
        private String isArrival;
        private String targetUsercode;
        private String targetNickname;
        private String targetAvatar;
        /**
         * Price is stored as text; any numeric use has to parse it and handle bad input itself.
         */
        private String price;
        private String noticeCode;

        public String getNoticeCode() {
            return noticeCode;
        }

        public void setNoticeCode(String noticeCode) {
            this.noticeCode = noticeCode;
        }

        public String getTargetUsercode() {
            return targetUsercode;
        }

        public void setTargetUsercode(String targetUsercode) {
            this.targetUsercode = targetUsercode;
        }

        public String getTargetNickname() {
            return targetNickname;
        }

        public void setTargetNickname(String targetNickname) {
            this.targetNickname = targetNickname;
        }

        public String getTargetAvatar() {
            return targetAvatar;
        }

        public void setTargetAvatar(String targetAvatar) {
            this.targetAvatar = targetAvatar;
        }

        public String getIsArrival() {
            return isArrival;
        }

        public void setIsArrival(String isArrival) {
            this.isArrival = isArrival;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
