/*
 * Display-only list of point records: each entry is bound to a PointListItemViewHolder inflated
 * from item_wallet_all_list, and no click handling is set here.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.PointListItemViewHolder;

import frame.adapter.BaseListAdapter;

public class PointListAdapter extends BaseListAdapter {

    public PointListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_all_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointListItemViewHolder row = (PointListItemViewHolder) holder;
        // The base adapter has no type argument, so the holder receives the element as an Object.
        row.bindData(getDataList().get(position));
    }
}
