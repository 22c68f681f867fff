/*
 * Data-only holder: a list of comment rows read through getters, with no setters, so nothing in
 * these classes changes a value once it is set.
 */
package com.telnetra.announce.dynamic.entity;

import java.util.List;

/**
 * One page of a moment's comments (UserMoments/getComment).
 */
public class DynamicCommentEntity {

    /**
     * Null until filled, so a caller checks it before looping over the comments.
     */
    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        private String commentId;
        private String fromUsercode;
        private String fromNickname;
        private String fromAvatar;
        private String content;

        public String getCommentId() {
            return commentId;
        }

        public String getFromUsercode() {
            return fromUsercode;
        }

        public String getFromNickname() {
            return fromNickname;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public String getContent() {
            return content;
        }
    }
}
