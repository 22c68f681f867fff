/*
 * Works like the adapter for bookings the user made, but for received ones. The holder fills the
 * row, then a single listener built per bind is attached to six buttons. It routes each tap by
 * view id to the call, chat, agree or refuse callbacks, with the row's position.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.InviteMeItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Bookings the user received; each row's answer buttons are reported to the listener with the
 * row's position.
 */
public class InviteMeAdapter extends BaseListAdapter<Object> {
    private OnInviteMeActionListener listener;

    public InviteMeAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as InviteAdapter, bound by a different holder.
        return new InviteMeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_yueta, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InviteMeItemViewHolder row = (InviteMeItemViewHolder) holder;
        row.bindEntity(getDataList().get(position), position);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener drops every tap; the field is read at tap time, so a listener
                // set later still applies to rows already bound.
                if (listener == null) return;
                switch (v.getId()) {
                    case R.id.tvCall:
                        listener.onCallClick(v, position);
                        break;
                    case R.id.tvChat:
                        listener.onChatClick(v, position);
                        break;
                    // Booking answers and refund answers have separate ids; for example,
                    // tvAgreeRefund calls onAgreeRefundClick and never onAgreeYueClick.
                    case R.id.tvAgreeYue:
                        listener.onAgreeYueClick(v, position);
                        break;
                    case R.id.tvRefuseYue:
                        listener.onRefuseYueClick(v, position);
                        break;
                    case R.id.tvAgreeRefund:
                        listener.onAgreeRefundClick(v, position);
                        break;
                    case R.id.tvRefuseRefund:
                        listener.onRefuseRefundClick(v, position);
                        break;
                }
            }
        };
        // Each of the six is wired on every bind; a view missing from this array gets no callback
        // even if its id is in the switch.
        for (View v : new View[]{row.tvCall, row.tvChat, row.tvAgreeYue, row.tvRefuseYue, row.tvAgreeRefund, row.tvRefuseRefund}) {
            v.setOnClickListener(click);
        }
    }

    public void setOnInviteMeActionListener(OnInviteMeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the tapped button and the position captured at bind time.
     */
    public interface OnInviteMeActionListener {
        void onCallClick(View view, int position);

        void onChatClick(View view, int position);

        void onAgreeYueClick(View view, int position);

        void onRefuseYueClick(View view, int position);

        void onAgreeRefundClick(View view, int position);

        void onRefuseRefundClick(View view, int position);
    }
}
