/*
 * Shows AnnouceEntity items as RecyclerView rows built from the item_annoucenment layout and
 * AnnoucementItemViewHolder, and reports row taps to an optional listener. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it from BaseListAdapter's data list and attaches a
 * click handler.
 */
package com.telnetra.announce.annoucement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.annoucement.viewholder.AnnoucementItemViewHolder;

import frame.adapter.BaseListAdapter;

public class AnnoucementAdapter_v2 extends BaseListAdapter<AnnouceEntity> {
    private Context context;
    private AnnoucementAdapter_v2.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    public AnnoucementAdapter_v2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnoucementItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annoucenment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // This cast holds because onCreateViewHolder returns this holder type for every viewType.
        AnnoucementItemViewHolder holder = (AnnoucementItemViewHolder) viewHolder;
        holder.bind(getDataList().get(position));
        // A new handler is set on each bind and reads listener at tap time, so a listener set
        // later still reaches rows already shown; with no listener set, a tap does nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(AnnoucementAdapter_v2.OnItemClickListener listener) {
        this.listener = listener;
    }
}
