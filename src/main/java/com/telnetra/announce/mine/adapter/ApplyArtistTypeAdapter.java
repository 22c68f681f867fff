/*
 * Inflates each row from item_apply_artist_type, lets the view holder fill it from the item and
 * its position, then forwards taps on the whole row to the listener.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.ApplyArtistTypeViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * The user's artist applications with their review state; a tap on a row is reported with its
 * position.
 */
public class ApplyArtistTypeAdapter extends BaseListAdapter<Object> {
    private OnApplyTypeClickListener listener;

    public ApplyArtistTypeAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplyArtistTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_artist_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ApplyArtistTypeViewHolder) holder).bindData(getDataList().get(position), position);
        // A fresh listener is attached on every bind, replacing the one from the row's previous
        // item; it carries the position the row had when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after rows were bound still
                // hears their taps; with none set, the tap does nothing.
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    public void setOnApplyTypeClickListener(OnApplyTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnApplyTypeClickListener {
        void onItemClick(View view, int position);
    }
}
