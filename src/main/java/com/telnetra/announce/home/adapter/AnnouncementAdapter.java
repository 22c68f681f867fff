/*
 * Feeds announcement notices into a RecyclerView through the shared list base class, which owns
 * the data list; each row is inflated from the announcement item layout and filled by its view
 * holder with the notice at that position.
 */
package com.telnetra.announce.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.home.entity.AnnouncementEntity;
import com.telnetra.announce.home.viewholder.AnnouncementItemViewHolder;

import frame.adapter.BaseListAdapter;

public class AnnouncementAdapter extends BaseListAdapter<AnnouncementEntity.NoticeListBean> {
    public AnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AnnouncementItemViewHolder(inflater.
                inflate(R.layout.item_announcement, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementItemViewHolder viewHolder = (AnnouncementItemViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever creates this holder type; the row's
        // notice is read from the base class's data list by position.
        viewHolder.bindData(getDataList().get(position));
    }
}
