/*
 * Turns the ArtistEntity.ArtistListBean list held by BaseListAdapter into rows of one view type,
 * inflated from item_recommend_artist_v2 and filled by bindArtist from the artist at each
 * position.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.home.entity.ArtistEntity;
import com.telnetra.announce.mine.viewholder.RecommendArtistItemViewHolder_v2;

import frame.adapter.BaseListAdapter;

/**
 * The artist list's cells: an artist's picture and name; a tap opens the artist page.
 */
public class RecommendArtistAdapter_v2 extends BaseListAdapter<ArtistEntity.ArtistListBean> {

    public RecommendArtistAdapter_v2(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's own parameters apply and
        // RecyclerView adds the view itself.
        return new RecommendArtistItemViewHolder_v2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_artist_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecommendArtistItemViewHolder_v2) holder).bindArtist(getDataList().get(position));
    }
}
