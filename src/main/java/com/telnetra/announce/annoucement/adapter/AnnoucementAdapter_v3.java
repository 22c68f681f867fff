/*
 * Works like the other announcement adapter, binding rows and reporting taps, but uses the
 * item_annoucenment_v2 layout and AnnoucementItemViewHolder_v3, which adds a type label, a
 * deadline and content text. Each bind fills a row from BaseListAdapter's data list and attaches a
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
import com.telnetra.announce.annoucement.viewholder.AnnoucementItemViewHolder_v3;

import frame.adapter.BaseListAdapter;

public class AnnoucementAdapter_v3 extends BaseListAdapter<AnnouceEntity> {
    private Context context;
    private AnnoucementAdapter_v3.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    public AnnoucementAdapter_v3(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnoucementItemViewHolder_v3(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annoucenment_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast relies on onCreateViewHolder creating only AnnoucementItemViewHolder_v3.
        AnnoucementItemViewHolder_v3 holder = (AnnoucementItemViewHolder_v3) viewHolder;
        holder.bind(getDataList().get(position));
        // The handler checks listener on each tap, so setOnItemClickListener can be called before
        // or after rows are bound; position is the index captured at bind time.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(AnnoucementAdapter_v3.OnItemClickListener listener) {
        this.listener = listener;
    }
}
