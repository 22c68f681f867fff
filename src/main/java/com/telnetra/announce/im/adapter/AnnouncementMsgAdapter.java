/*
 * Renders each list item through AnnouncementMsgItemViewHolder and reports taps to one listener. A
 * tap on the row root goes to onItemClick, and a tap on the detail view goes to onDetailClick,
 * both with the position the row was bound at. The listener is optional, and taps are ignored
 * until setOnItemActionListener has been called.
 */
package com.telnetra.announce.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.im.viewholder.AnnouncementMsgItemViewHolder;

import frame.adapter.BaseListAdapter;

public class AnnouncementMsgAdapter extends BaseListAdapter<String> {
    private OnItemActionListener listener;

    private Context context;

    public AnnouncementMsgAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AnnouncementMsgItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_announcement_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AnnouncementMsgItemViewHolder holder = (AnnouncementMsgItemViewHolder) viewHolder;
        // Every bind replaces both click listeners, so a recycled holder reports the position it
        // was last bound to.
        holder.bindData(getList().get(position));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onItemClick(v, position);

                }
            }
        });

        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onDetailClick(v, position);

                }
            }
        });


    }


    public void setOnItemActionListener(OnItemActionListener listener) {

        this.listener = listener;

    }


    /**
     * The activity implements this interface and looks the item up by position in the adapter's
     * list.
     */
    public interface OnItemActionListener {

        void onItemClick(View view, int position);

        void onDetailClick(View view, int position);
    }
}
