/*
 * Lists daily tasks. Each row's receive view reports taps, with the row position, to an
 * OnItemClickListener set through setOnItemClickListener. Only the receive view gets a handler
 * here, not the whole row.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.DailyTaskItemViewHolder;

import frame.adapter.BaseListAdapter;

public class DailyTasksAdapter extends BaseListAdapter {
    private OnItemClickListener clickListener;

    public DailyTasksAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyTaskItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DailyTaskItemViewHolder row = (DailyTaskItemViewHolder) holder;
        row.bindData(getDataList().get(position));
        // Each bind replaces the receive view's previous handler, so a recycled row reports the
        // position it was most recently bound to.
        row.receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
