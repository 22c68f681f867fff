/*
 * Display-only adapter: each Object entry is bound to a CompanyArtistItemViewHolder inflated from
 * item_gridview_artist_company, and this class adds no click handling.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.CompanyArtistItemViewHolder;

import frame.adapter.BaseListAdapter;

public class CompanyArtistAdapter extends BaseListAdapter<Object> {

    public CompanyArtistAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to parent, because RecyclerView adds the view
        // itself.
        return new CompanyArtistItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_artist_company, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CompanyArtistItemViewHolder row = (CompanyArtistItemViewHolder) holder;
        row.bindData(getDataList().get(position));
    }
}
