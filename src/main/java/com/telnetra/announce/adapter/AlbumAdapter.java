/*
 * Binds a list of photo records to RecyclerView cells. Each cell shows an image loaded through
 * ImageLoader and a mark icon that follows the record's selected flag. onCreateViewHolder and
 * onBindViewHolder hand off to createAlbumViewHolder and bindItem. Each holder takes the click
 * listener set at its creation, so setClickListener has to run before the first cells are built.
 * The list given to the constructor becomes the adapter's backing list, and updatePhotos clears
 * and refills that same object.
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
import com.telnetra.announce.utils.image.ImageLoader;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PhotoEntity.DataBean> photos;
    private LayoutInflater inflater;
    /**
     * Read only when a holder is created, so changing it later affects only holders created
     * afterwards.
     */
    private AlbumViewHolder.OnItemClickListener clickListener;
    public List<PhotoEntity.DataBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoEntity.DataBean> photos) {
        this.photos = photos;
    }

    public AlbumAdapter(Context context, List<PhotoEntity.DataBean> photos) {
        this.context = context;
        this.photos = photos;
        // Built once from the constructor's context and reused for every cell inflation.
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Inflates with the parent for layout params but does not attach, since RecyclerView attaches
     * the cell itself.
     */
    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_album, parent, false);
        return new AlbumViewHolder(view, clickListener);
    }

    /**
     * Refills the existing list in place instead of replacing the reference, so the list returned
     * by getPhotos stays the live backing list; the list must be non-null.
     */
    public void updatePhotos(List newPhotos) {
        this.photos.clear();
        this.photos.addAll(newPhotos);
        notifyDataSetChanged();
    }

    /**
     * The mark icon is set on both branches, so a recycled holder never shows the previous item's
     * selection.
     */
    public void bindItem(AlbumViewHolder holder, int position) {
        PhotoEntity.DataBean dataBean = photos.get(position);
        ImageLoader.loadImage(context,dataBean.getPhoto_url(),holder.imageView);
        if (dataBean.isSelect()) {
          holder.markView.setImageResource(R.mipmap.icon_choose);
        } else {
            holder.markView.setImageResource(R.mipmap.unchecked_mark);
        }
    }

    @Override
    public int getItemCount() {
        // The backing list must be non-null; a null passed to the constructor or setPhotos fails
        // here.
        return photos.size();
    }

    /**
     * Finds the image and mark views once per cell and registers itself as the click handler for
     * the whole cell view.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AlbumViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivImage);
            markView = (ImageView) itemView.findViewById(R.id.ivMark);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public interface OnItemClickListener {
            public void onItemClick(View v, int position);
        }

        ImageView imageView;
        ImageView markView;
        private OnItemClickListener listener;

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position passed is the holder's adapter position, read at click time rather than
                // stored at bind.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AlbumViewHolder instances.
        bindItem((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    public void setClickListener(AlbumViewHolder.OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
