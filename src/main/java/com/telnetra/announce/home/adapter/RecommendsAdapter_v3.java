/*
 * Lists recommended announcement notices from the base class's data list, inflating each row from
 * the v2 recommends layout and filling it through the v3 holder; row taps go to an optional
 * listener.
 */
package com.telnetra.announce.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.home.entity.RecdAnnouncementEntity;
import com.telnetra.announce.home.viewholder.RecommendsItemViewHolder_v3;

import frame.adapter.BaseListAdapter;

/**
 * 推荐列表adapter---v3
 */
public class RecommendsAdapter_v3 extends BaseListAdapter<RecdAnnouncementEntity.NoticeListBean> {
    private Context context;

    public RecommendsAdapter_v3(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RecommendsItemViewHolder_v3(inflater.
                inflate(R.layout.item_recommends_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RecommendsItemViewHolder_v3 viewHolder = (RecommendsItemViewHolder_v3) holder;
        viewHolder.bindData(getDataList().get(position));
        // Each bind installs a fresh handler that holds the position of that bind, so the listener
        // gets the row's position as of its last binding.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called, or after it is given null, do nothing.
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
     * Only one listener is kept; setListener overwrites it.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
