/*
 * Shows photos in a RecyclerView, one item_mai_album row per entry, with ivImage loaded from the
 * entry's photo URL. Taps on a row are passed, with its adapter position, to the
 * OnItemClickListener that was set before that row's holder was created.
 */
package com.telnetra.announce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.PhotoEntity;
import com.telnetra.announce.util.image.ImageLoader;

import java.util.List;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.PhotoViewHolder> {

    /**
     * Passed into each holder at creation, so a later change reaches only holders created
     * afterwards.
     */
    private PhotoViewHolder.OnItemClickListener itemClickListener;
    private List<PhotoEntity.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    public List<PhotoEntity.DataBean> getItems() {
        return items;
    }

    /**
     * Replaces the list reference without notifying; call refresh so the rows are rebound.
     */
    public void setItems(List<PhotoEntity.DataBean> items) {
        this.items = items;
    }

    public PhotoRecyclerAdapter(Context context, List<PhotoEntity.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public PhotoRecyclerAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_mai_album, parent, false);
        return new PhotoViewHolder(v, itemClickListener);
    }

    /**
     * Clears and refills the held list in place, so the list passed to the constructor must be
     * mutable, then redraws every row.
     */
    public void addItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoRecyclerAdapter.PhotoViewHolder holder, int position) {

        PhotoEntity.DataBean bean = items.get(position);
        ImageLoader.load(context, bean.getPhoto_url(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(PhotoViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        private OnItemClickListener listener;

        public PhotoViewHolder(View view, OnItemClickListener listener) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivImage);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }

}
