/*
 * Holds one page of guides, each a question id and the question text shown in the list.
 */
package com.telnetra.announce.mine.entity;

import frame.mvp.entity.IEntity;

import java.util.List;

/**
 * One page of guides (questions with their answer page).
 */
public class RaidersEntity implements IEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One guide: its question id and text. */
    public static class ListBean implements IEntity {
        /**
         * The accessors capitalise the name as getQId and setQId, while the field keeps the name
         * qId.
         */
        private String qId;
        private String question;

        public String getQId() {
            return qId;
        }

        public void setQId(String qId) {
            this.qId = qId;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
