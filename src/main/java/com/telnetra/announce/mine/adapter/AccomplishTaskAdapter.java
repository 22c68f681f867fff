/*
 * Lists tasks, each row having a finished button and an unfinished button. onBindViewHolder binds
 * the row's data and wires both buttons. A tap turns the tapped button orange and the other gray,
 * then reports the row position to the listener, with choice 1 for finished or 0 for unfinished.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.AccomplishTaskItemViewHolder;

import frame.adapter.BaseListAdapter;

public class AccomplishTaskAdapter extends BaseListAdapter {
    /**
     * Optional; the button colors still change when it is null.
     */
    private AccomplishTaskClickListener clickListener;

    public AccomplishTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccomplishTaskItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accpmplish_task, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AccomplishTaskItemViewHolder row = (AccomplishTaskItemViewHolder) holder;
        row.bindData(getDataList().get(position));
        row.tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.tv_finish.setBackgroundResource(R.drawable.shape_orange_botton);
                row.tv_unfinsh.setBackgroundResource(R.drawable.shape_gray_botton);
                if (clickListener != null) {
                    // choice 1 means the finished button was tapped.
                    clickListener.onStatusChanged(v, position, 1);
                }
            }
        });
        row.tv_unfinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.tv_finish.setBackgroundResource(R.drawable.shape_gray_botton);
                row.tv_unfinsh.setBackgroundResource(R.drawable.shape_orange_botton);
                if (clickListener != null) {
                    // choice 0 means the unfinished button was tapped.
                    clickListener.onStatusChanged(v, position, 0);
                }
            }
        });
    }

    /**
     * choice is 1 for tv_finish and 0 for tv_unfinsh.
     */
    public interface AccomplishTaskClickListener {
        void onStatusChanged(View view, int position, int choice);
    }

    public void setClickListener(AccomplishTaskClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
