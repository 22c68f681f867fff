/*
 * Inflates rows from item_notice_state, has the holder fill each one from its item and position
 * through bindJoinState, and forwards row taps to the listener.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.JoinStateItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Notices the user signed up for; a tap on a row is reported with its position.
 */
public class JoinStateAdapter extends BaseListAdapter<Object> {
    private OnJoinStateClickListener listener;

    public JoinStateAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JoinStateItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_state, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((JoinStateItemViewHolder) holder).bindJoinState(getDataList().get(position), position);
        // Re-attached on each bind, so a recycled row reports its new position rather than the old
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener; since the field is read on tap, setting it
                // after the list is shown still works.
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    public void setOnJoinStateClickListener(OnJoinStateClickListener listener) {
        this.listener = listener;
    }

    public interface OnJoinStateClickListener {
        void onItemClick(View view, int position);
    }
}
