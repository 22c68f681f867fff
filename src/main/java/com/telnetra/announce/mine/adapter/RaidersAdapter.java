/*
 * Supplies the list in RaidersActivity. Each entry is bound to a RaidersItemViewHolder inflated
 * from item_raiders. A tap on the row's root view passes the position to the RaidersClickListener,
 * which RaidersActivity implements to open that entry.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.RaidersItemViewHolder;

import frame.adapter.BaseListAdapter;

public class RaidersAdapter extends BaseListAdapter {

    private RaidersClickListener clickListener;

    public RaidersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RaidersItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raiders, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RaidersItemViewHolder row = (RaidersItemViewHolder) holder;
        row.bindData(getDataList().get(position));
        // The handler is replaced at each bind, so a recycled row reports the position it was most
        // recently bound to.
        row.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before setClickListener is called are ignored.
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface RaidersClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(RaidersClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
