/*
 * Binds string items into rows inflated from item_dynamic_msg through DynamicMsgItemViewHolder and
 * sends two kinds of tap to one optional listener. A tap on the row's root view calls onItemClick
 * and a tap on its iv_head image calls onHeadClick. Both pass the position the row was bound with,
 * which indexes the data list held by BaseListAdapter.
 */
package com.telnetra.announce.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.im.viewholder.DynamicMsgItemViewHolder;

import frame.adapter.BaseListAdapter;

public class DynamicMsgAdapter extends BaseListAdapter<String> {


    /**
     * Optional: while it is null, both row taps and head taps do nothing.
     */
    private OnMessageClickListener listener;
    private Context hostContext;

    public DynamicMsgAdapter(Context context) {
        super(context);
        this.hostContext =context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicMsgItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DynamicMsgItemViewHolder vh = (DynamicMsgItemViewHolder) holder;
        // The item is read by position from the inherited list, so position must be within that
        // list's current size when the row binds.
        vh.bindData(getDataList().get(position));
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
        // This listener is set separately from the root view's, so a tap on the head image is
        // reported through onHeadClick with the same position.
        vh.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onHeadClick(v,position);
                }
            }
        });

    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row taps. The position argument is the index into the adapter's data list at
     * the time the row was bound.
     */
    public interface OnMessageClickListener{
        void onItemClick(View v, int position);
        void onSecondaryClick(View v, int position);
        void onHeadClick(View v, int position);
    }
}
