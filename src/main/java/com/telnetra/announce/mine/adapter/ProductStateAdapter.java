/*
 * Shows published notices as rows from item_notice_state, each filled by
 * ProductStateItemViewHolder from the item at its position, and forwards row clicks with that
 * position to the listener given to setListener.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.ProductStateItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Notices the user published; a tap on a row is reported with its position.
 */
public class ProductStateAdapter extends BaseListAdapter<Object> {
    private OnProductStateClickListener listener;

    public ProductStateAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductStateItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_state, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ProductStateItemViewHolder) holder).bindProductState(getDataList().get(position), position);
        // A new listener is set on every bind, so a recycled row replaces its old one and reports
        // its new position. The listener field is read at click time, so a null listener drops the
        // click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    public void setListener(OnProductStateClickListener listener) {
        this.listener = listener;
    }

    public interface OnProductStateClickListener {
        void onItemClick(View view, int position);
    }
}
