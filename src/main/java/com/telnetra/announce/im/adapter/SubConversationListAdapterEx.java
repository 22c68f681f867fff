/*
 * Conversation list adapter that changes unread display only for discussion groups. Before the
 * base class binds such a row, it sets the row's unread type to remind-only. Other conversation
 * types, and view creation, go straight to the base class.
 */
package com.telnetra.announce.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class  SubConversationListAdapterEx extends SubConversationListAdapter {

    public SubConversationListAdapterEx(Context context) {

        super(context);

    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The unread type must be set before super.bindView, because the base binding reads it.
        if(data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)){
            //如果是讨论组只显示提醒
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        super.bindView(v, position, data);
    }

}
