/*
 * Lists a moment's comments in a RecyclerView and binds each data item to a
 * DynamicsCommentListViewHolder inflated from layout_dynamics_comment_item. Three targets in each
 * row forward taps with the row's position to an optional OnCommentItemListener: the comment area,
 * the delete text and the avatar. The listener is read at tap time, so it can be set before or
 * after the rows are bound.
 */
package com.telnetra.announce.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.viewholder.DynamicsCommentListViewHolder;

import frame.adapter.BaseListAdapter;

public class DynamicsCommentListAdapter extends BaseListAdapter<Object>{
    private OnCommentItemListener listener; //评论条目被点击的事件

    public DynamicsCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicsCommentListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynamics_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DynamicsCommentListViewHolder holder = (DynamicsCommentListViewHolder) viewHolder;
        holder.bindData(getDataList().get(position));
        // Each bind attaches new listeners to all three views and replaces those from the holder's
        // previous item, so every callback carries the position this holder was last bound to.
        holder.layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(v, position);
                }
            }
        });
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(v, position);
                }
            }
        });
        holder.img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(v, position);
                }
            }
        });
    }

    /**
     * Passing null silences all three callbacks.
     */
    public void setListener(OnCommentItemListener listener) {
        this.listener = listener;
    }

    /**
     * 评论条目被点击后的事件接口
     */
    public interface OnCommentItemListener {
        void onCommentClick(View v, int position);
        void onDeleteClick(View v, int position);
        void onAvatarClick(View v,int position);
    }

}
