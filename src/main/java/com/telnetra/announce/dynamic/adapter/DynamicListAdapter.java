/*
 * Shows moments in a RecyclerView and picks a row layout from how many comma-separated resource
 * paths each DynamicsEntity.MomentsInfoBean carries. The holder binds each bean together with the
 * list type given to the constructor. Its content area, praise control and delete button report
 * back through an optional OnDynamicItemListener with the bound position. Toggling praise also
 * changes the like count shown in the row straight away.
 */
package com.telnetra.announce.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.dynamic.viewholder.DynamicItemViewHolder;

import frame.adapter.BaseListAdapter;
import frame.view.widget.PraiseView;

/**
 * Description: 动态列表
 */

public class DynamicListAdapter extends BaseListAdapter<DynamicsEntity.MomentsInfoBean> {
    /**
     * List scopes, passed unchanged to DynamicItemViewHolder.bindData through the type field.
     */
    public static String TYPE_ALL = "all";//全部
    public static String TYPE_MINE = "mine";//我
    public static String TYPE_HIS = "his";//他人

    private final int TYPE_TEXT = 0;
    private final int TYPE_SINGLE_IMAGE = 1;
    private final int TYPE_MULTI_IMAGE = 2;

    private OnDynamicItemListener listener;
    private Context context;
    private String type;

    public DynamicListAdapter(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
    }


    @Override
    public int getItemViewType(int position) {
        // A null string or one of five characters or fewer counts as text only. Otherwise the
        // string is split on commas: "a.jpg" gives 1 path and a single-image row, and
        // "a.jpg,b.jpg" gives 2 and a multi-image row. Split drops trailing empty pieces, so
        // "a.jpg," still counts as one path.
        String resourcePathStr = getDataList().get(position).getResourcePathStr();
        if (resourcePathStr == null || resourcePathStr.length() <= 5) return TYPE_TEXT;
        String[] paths = resourcePathStr.split(",");
        if (paths.length == 1) {
            return TYPE_SINGLE_IMAGE;
        } else {
            return TYPE_MULTI_IMAGE;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only multi-image rows use item_dynamics; single-image, text and any unknown view type
        // all share item_dynamic.
        DynamicItemViewHolder holder;
        switch (viewType) {
            case TYPE_SINGLE_IMAGE:
                holder = new DynamicItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false));
                break;
            case TYPE_MULTI_IMAGE:
                holder = new DynamicItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamics, parent, false));
                break;
            case TYPE_TEXT:
                holder = new DynamicItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false));
                break;
            default:
                holder = new DynamicItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DynamicItemViewHolder holder = (DynamicItemViewHolder) viewHolder;
        holder.bindData(getDataList().get(position), type);
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(v, position);
                }
            }
        });
        holder.tvParise.setOnPraisCheckedListener(new PraiseView.OnPraiseCheckedListener() {
            @Override
            public void onPraiseChecked(boolean checked) {
                if (listener != null) {
                    listener.onPraiseChanged(position, checked);
                }

                // The new count comes from the label text, not from the bean: "12" becomes 13 when
                // checked and 11 when unchecked. The trimmed label must hold a plain integer, or
                // Integer.valueOf throws NumberFormatException.
                int likeCount = Integer.valueOf(holder.tv_like_num.getText().toString().trim());

                if (checked) {
                    holder.tv_like_num.setText(""+(likeCount+1));
                }else {
                    holder.tv_like_num.setText(""+(likeCount-1));
                }

            }
        });

        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(v, position);
                }
            }
        });

    }

    public void setListener(OnDynamicItemListener listener) {
        this.listener = listener;
    }

    /**
     * 动态条目（点赞、内容、删除）的事件接口
     */
    public interface OnDynamicItemListener {
        /**
         * Called with the praise control's new checked state; the adapter calls it before it
         * updates the like label.
         */
        void onPraiseChanged(int position, boolean parised);

        void onContentClick(View v, int position);

        void onDeleteClick(View view, int position);
    }

}
