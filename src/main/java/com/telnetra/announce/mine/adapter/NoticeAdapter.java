/*
 * Row filling is split into the protected bindRow hook, while onBindViewHolder keeps the tap
 * wiring, so a subclass can change what a row shows without touching how taps are reported.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.AnnouncementReleaseItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Notices the user published: a tap on a row (its action text included) is reported with its
 * position; onItemChildClick is for the screens' child views and is not raised here.
 */
public class NoticeAdapter extends BaseListAdapter<Object> {
    private OnNoticeItemListener listener;

    public NoticeAdapter(Context context, int type) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnouncementReleaseItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding goes through the hook first, then the row listener is attached, so the tap
        // wiring applies whatever an override of bindRow does.
        bindRow(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    /**
     * The default casts to the holder made in onCreateViewHolder; a subclass that creates a
     * different holder must override this too, or the cast fails at bind time.
     */
    protected void bindRow(RecyclerView.ViewHolder holder, int position) {
        ((AnnouncementReleaseItemViewHolder) holder).bindData(getDataList().get(position), position);
    }

    public void setOnNoticeItemListener(OnNoticeItemListener listener) {
        this.listener = listener;
    }

    public interface OnNoticeItemListener {
        void onItemChildClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
