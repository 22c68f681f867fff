/*
 * On each bind the holder fills the row from its item. Then one shared click listener is built and
 * attached to all eight action buttons; it tells them apart by view id and calls the matching
 * listener method with the row's position. The row layout is the same item_my_yueta that
 * InviteMeAdapter uses, with a different holder.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.InviteItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Bookings the user made; each row's action buttons are reported to the listener with the row's
 * position.
 */
public class InviteAdapter extends BaseListAdapter<Object> {
    private OnInviteActionListener listener;

    public InviteAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_yueta, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InviteItemViewHolder row = (InviteItemViewHolder) holder;
        row.bindEntity(getDataList().get(position), position);
        // One listener object per bind serves every button, so adding a button means adding its id
        // to the switch, a callback to the interface and the view to the array below.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, every button tap is ignored.
                if (listener == null) return;
                // For example, a tap on tvPay in the row bound at position 3 calls onPayClick(v,
                // 3); an id not listed here makes no call.
                switch (v.getId()) {
                    case R.id.tvCall:
                        listener.onCallClick(v, position);
                        break;
                    case R.id.tvChat:
                        listener.onChatClick(v, position);
                        break;
                    case R.id.tvPay:
                        listener.onPayClick(v, position);
                        break;
                    case R.id.tvCancel:
                        listener.onCancelClick(v, position);
                        break;
                    case R.id.tvFinish:
                        listener.onFinishClick(v, position);
                        break;
                    case R.id.tvPingjia:
                        listener.onReviewClick(v, position);
                        break;
                    case R.id.tvApplyRefund:
                        listener.onApplyRefundClick(v, position);
                        break;
                    case R.id.tvCancelRefund:
                        listener.onCancelRefundClick(v, position);
                        break;
                }
            }
        };
        // All eight buttons get the listener on every bind, whatever the holder chose to show; a
        // button left out of this array would never report.
        for (View v : new View[]{row.tvCall, row.tvChat, row.tvPay, row.tvCancel, row.tvFinish, row.tvPingjia, row.tvApplyRefund, row.tvCancelRefund}) {
            v.setOnClickListener(click);
        }
    }

    public void setListener(OnInviteActionListener listener) {
        this.listener = listener;
    }

    public interface OnInviteActionListener {
        void onCallClick(View view, int position);

        void onChatClick(View view, int position);

        void onPayClick(View view, int position);

        void onCancelClick(View view, int position);

        void onFinishClick(View view, int position);

        void onReviewClick(View view, int position);

        void onApplyRefundClick(View view, int position);

        void onCancelRefundClick(View view, int position);
    }
}
