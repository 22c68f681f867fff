package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.EditAblumItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Photo grid being edited: image paths, and an Integer item as the add tile. A tap on an image's
 * delete mark is reported with its position; taps on the cells go to the grid's own listener.
 */
public class EditAblumAdapter extends BaseListAdapter<Object> {
    private OnDeleteClickListener listener;

    public EditAblumAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditAblumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_ablum, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EditAblumItemViewHolder cell = (EditAblumItemViewHolder) holder;
        cell.bindItem(getDataList().get(position));
        // Only the delete mark is wired here. Taps on the cells, the add tile included, go to the
        // grid's own listener.
        cell.ivItemImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time. After a removal, notify the adapter so the
                // later cells rebind, or the next delete reports an old position.
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteClickListener {
        void onItemClick(View view, int position);
    }
}
