/*
 * Shows activity rows inflated from item_activity. A tap on a row's root view reports the row
 * position to an optional ActivityItemClickListener set through setClickListener.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.ActivityItemViewHolder;

import frame.adapter.BaseListAdapter;

public class ActivityListAdapter extends BaseListAdapter {
    private ActivityItemClickListener clickListener;

    public ActivityListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ActivityItemViewHolder row = (ActivityItemViewHolder) holder;
        // The base adapter is used without a type argument, so bindData receives the element as a
        // plain Object.
        row.bindData(getDataList().get(position));
        row.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored.
                if (clickListener != null) {
                    // position is the value captured when this row was last bound.
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface ActivityItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ActivityItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
