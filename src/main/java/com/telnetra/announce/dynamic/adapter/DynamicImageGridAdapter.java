/*
 * Displays a list of image items in a RecyclerView. BaseListAdapter holds the data list, and each
 * position is bound to a DynamicImageGridItemViewHolder inflated from
 * layout_dynamic_img_list_item. A tap on the holder's image goes to the OnImageClickListener set
 * through setListener, if one is set.
 */
package com.telnetra.announce.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.viewholder.DynamicImageGridItemViewHolder;

import frame.adapter.BaseListAdapter;

public class DynamicImageGridAdapter extends BaseListAdapter<Object> {

    private OnImageClickListener listener; //图片点击事件接口

    public DynamicImageGridAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicImageGridItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynamic_img_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DynamicImageGridItemViewHolder holder = (DynamicImageGridItemViewHolder) viewHolder;
        holder.bindData(getDataList().get(position));
        // A new click listener is attached on every bind and replaces the one from the holder's
        // previous item, so the reported position is the one this holder was last bound with.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * 【图片】被点击后的事件接口
     */
    public interface OnImageClickListener {
        void onItemClick(View v, int position);
    }
}
