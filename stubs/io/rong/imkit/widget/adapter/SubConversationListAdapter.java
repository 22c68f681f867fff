// Stand-in for RongCloud IMKit's SubConversationListAdapter (a cloud messaging service), written
// for this project: a list adapter showing each conversation's title and its unread state, a dot
// (REMIND_ONLY) or the count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIConversation;

public class SubConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> list = new ArrayList<>();

    public SubConversationListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIConversation conversation) {
        list.add(conversation);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /**
     * Each row is a bare TextView in this stub, unlike IMKit, which inflates its own conversation
     * item layout for the row.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        return new TextView(context);
    }

    protected void bindView(View v, int position, UIConversation data) {
        int unread = data.getUnReadMessageCount();
        String mark = unread == 0 ? "" : data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_ONLY ? " •" : " (" + unread + ")";
        ((TextView) v).setText(data.getUIConversationTitle() + mark);
    }
}
