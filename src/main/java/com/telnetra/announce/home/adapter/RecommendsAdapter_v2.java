/*
 * Lists recommendation entries from the base class's data list using the recommend item layout,
 * and forwards row taps to an optional listener set through setListener.
 */
package com.telnetra.announce.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.home.entity.RecommendEntity;
import com.telnetra.announce.home.viewholder.RecommendsListItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * 首页推荐公告----大首页-v2
 */
public class RecommendsAdapter_v2 extends BaseListAdapter<RecommendEntity> {
    private Context context;

    public RecommendsAdapter_v2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RecommendsListItemViewHolder(inflater.
                inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RecommendsListItemViewHolder viewHolder = (RecommendsListItemViewHolder) holder;
        viewHolder.bindRecommend(getDataList().get(position));
        // The handler reports the tapped view and the position captured at bind time, and it is
        // replaced each time the holder is rebound.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored rather than failing.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only one listener is kept: a later setListener call replaces the earlier one, and passing
     * null turns click reporting off.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
