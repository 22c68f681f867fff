package com.telnetra.announce.im.entity;

import java.util.List;

/**
 * One page of the users confirmed as arrived for a notice.
 */
public class ArrivalListEntity {

    /**
     * Gson fills this from the reply's data, and the field names are the JSON keys.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
