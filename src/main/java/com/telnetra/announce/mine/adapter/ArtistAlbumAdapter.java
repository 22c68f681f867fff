/*
 * Shows album entries typed as ArtistAblumEntity.AlbumListBean, binding each one to an
 * ArtistAlbumItemViewHolder inflated from a grid-item layout. A tap on a row's root view passes
 * the bound position to the listener from setClickListener, if one is set.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.ArtistAblumEntity;
import com.telnetra.announce.mine.viewholder.ArtistAlbumItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * The type argument ties getDataList to AlbumListBean, so rows are bound from typed entries.
 */
public class ArtistAlbumAdapter extends BaseListAdapter<ArtistAblumEntity.AlbumListBean> {
    private ArtistAlbumClickListener clickListener;

    public ArtistAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistAlbumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_ablum, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArtistAlbumItemViewHolder row = (ArtistAlbumItemViewHolder) holder;
        row.bindData(getDataList().get(position));
        // Each bind replaces the root view's previous handler, so a recycled row reports the
        // position it was most recently bound to.
        row.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface ArtistAlbumClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ArtistAlbumClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
