/*
 * Binds Object entries to CommonArtistViewHolder rows inflated from the
 * item_gridview_recommend_artist layout; onBindViewHolder only fills in the row's data.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.CommonArtistViewHolder;

import frame.adapter.BaseListAdapter;

public class CommonArtistAdapter extends BaseListAdapter<Object> {
    /**
     * Holds the context given to the constructor; the base class receives the same one.
     */
    private Context context;
    private CommonArtistClickListener clickListener;

    public CommonArtistAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_recommend_artist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonArtistViewHolder row = (CommonArtistViewHolder) holder;
        // bindData gets the element at this position as an Object, and the holder decides how to
        // read it.
        row.bindData(getDataList().get(position));
    }

    /**
     * Callback shape for item taps, carrying the tapped view and the row position.
     */
    public interface CommonArtistClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(CommonArtistClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
