package com.telnetra.announce.im.entity;

import java.util.List;

/**
 * One page of the user's notice messages (Notify/noticeMsgList).
 */
public class NoticeMsgEntity {

    /**
     * A reply without msgList leaves this null, not empty.
     */
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public static class MsgListBean {
        private String noticeCode;
        private String creatorUsercode;
        /** The publisher's nickname. */
        private String nickname;
        private String artistTypeName;
        /** What happened, shown as the row's title. */
        private String digest;
        private String noticeTitle;
        /** 1 new sign-ups, 2 chosen for the notice, 3 confirm completion, 4 see the payment. */
        private int type;

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getCreatorUsercode() {
            return creatorUsercode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getArtistTypeName() {
            return artistTypeName;
        }

        public String getDigest() {
            return digest;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public int getType() {
            return type;
        }
    }
}
