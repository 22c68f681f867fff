package com.telnetra.announce.im.entity;

import com.telnetra.announce.dynamic.entity.DynamicsEntity;

import java.util.List;

/**
 * One page of comments and likes on the user's moments.
 */
public class DynamicMsgEntity {

    /**
     * Gson fills this from Notify/momentsMsgList. The field names, underscores included, are the
     * JSON keys, so a renamed field stays null.
     */
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public static class MsgListBean {
        private String moments_code;
        /** The user who commented or liked; avatar and nickname are theirs. */
        private String target_usercode;
        private String avatar;
        private String nickname;
        private String content;
        /** Seconds since the epoch. */
        private String create_time;
        /** The moment's text. */
        private String moments;
        /** 1 comment, 2 like. */
        private int type;
        /** The moment itself, as the detail screen takes it. */
        private DynamicsEntity.MomentsInfoBean momentsInfo;

        public String getMoments_code() {
            return moments_code;
        }

        public String getTarget_usercode() {
            return target_usercode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        /**
         * Parse it to a long and multiply by 1000 for Java millisecond times, e.g. 1500000000
         * becomes 1500000000000.
         */
        public String getCreate_time() {
            return create_time;
        }

        public String getMoments() {
            return moments;
        }

        public int getType() {
            return type;
        }

        public DynamicsEntity.MomentsInfoBean getMomentsInfo() {
            return momentsInfo;
        }
    }
}
