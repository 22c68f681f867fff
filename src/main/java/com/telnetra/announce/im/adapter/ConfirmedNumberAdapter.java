/*
 * Feeds a RecyclerView with rows inflated from item_confirmed_number and filled by
 * ConfirmedNumberItemViewHolder from the BaseListAdapter data list. Taps on a row's tvType view go
 * to one optional listener, together with the row's position.
 */
package com.telnetra.announce.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.im.viewholder.ConfirmedNumberItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 *   发布者 发通告人数确认  adapter
 */

public class ConfirmedNumberAdapter extends BaseListAdapter {


    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private OnItemClickListener listener;

    public ConfirmedNumberAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmedNumberItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmed_number, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ConfirmedNumberItemViewHolder vh = (ConfirmedNumberItemViewHolder) holder;
        // The click handler below captures this bind-time position, so the listener gets the index
        // the row had when it was last bound.
        vh.bindData(getDataList().get(position));
        vh.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }


}
