/*
 * Shows a grid of avatar images, one GridImageItemViewHolder per item inflated from item_grid_img,
 * with no click handling.
 */
package com.telnetra.announce.annoucement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.viewholder.GridImageItemViewHolder;

import frame.adapter.BaseListAdapter;

public class GridImageAdapter extends BaseListAdapter<Object> {

    public GridImageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridImageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Items are typed Object here, but the holder casts each one to
        // AnnouncementDetailEntity.SignListBean, so only those beans may be put in the data list.
        GridImageItemViewHolder holder = (GridImageItemViewHolder) viewHolder;
        holder.bind(getDataList().get(position));
    }
}
