// Stand-in for RongCloud IMKit's UIConversation (a cloud messaging service), written for this
// project: one row of the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    public enum UnreadRemindType {
        REMIND_ONLY, REMIND_WITH_COUNTING
    }

    private final Conversation.ConversationType conversationType;
    private final String uiConversationTitle;
    private final int unReadMessageCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation.ConversationType conversationType, String title, int unReadMessageCount) {
        this.conversationType = conversationType;
        this.uiConversationTitle = title;
        this.unReadMessageCount = unReadMessageCount;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
