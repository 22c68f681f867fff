package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.AnnouncementAttendItemViewHolder;

/**
 * Notices the user signed up for: rows as NoticeAdapter reports them, each bound by the sign-up's
 * own view holder.
 */
public class SignedNoticeAdapter extends NoticeAdapter {

    public SignedNoticeAdapter(Context context, int type) {
        super(context, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this holder, so all rows use item_mine_notice. Any view type the
        // base adapter reports still lands here.
        return new AnnouncementAttendItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_notice, parent, false));
    }

    /**
     * The cast holds only because onCreateViewHolder above creates every holder of this adapter.
     */
    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, int position) {
        ((AnnouncementAttendItemViewHolder) holder).bindData(getDataList().get(position), position);
    }
}
