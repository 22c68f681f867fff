package com.telnetra.announce.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnetra.announce.R;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.announce.view.MyGridView;

import java.util.List;

/**
 * gridview中的图片适配器
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> imagePaths;
    private MyGridView gridView;
    private String placeholder;

    public ImageGridAdapter(Context context, List<String> imagePaths,
                            MyGridView gridView) {
        super();
        this.imagePaths = imagePaths;
        this.context = context;
        this.gridView = gridView;
    }

    /**
     * Replaces the list reference and redraws the grid; the new list must be non-null because
     * getCount reads its size.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    // one extra cell at the end holds the "add image" button
    @Override
    public int getCount() {
        // For example, two paths give three cells, positions 0 and 1 for images and 2 for the add
        // button; an empty list gives a single add cell.
        return imagePaths.size() > 0 ? (imagePaths.size() + 1)
                : 1;
    }

    @Override
    public Object getItem(int position) {
        return getImagePath(position);
    }

    /**
     * Only positions below the path count are valid, because the trailing add cell has no path
     * behind it.
     */
    public String getImagePath(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;

        // A new cell stores its holder as the view tag so a recycled cell skips the view lookups.
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = View.inflate(context,
                    R.layout.item_gridview_uploadimage, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.iv_image);
            holder.deleteView = (ImageView) convertView
                    .findViewById(R.id.iv_delete_image);

            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        int horizontalSpacing = gridView.getHorizontalSpacing();
        // Sizes a square cell for three columns that share two gaps; for example, width 1000,
        // spacing 20 and padding 30 on each side give (1000 - 40 - 60) / 3 = 300 pixels.
        int childWidth = (gridView.getWidth()
                - horizontalSpacing * 2
                - gridView.getPaddingLeft() - gridView.getPaddingRight()) / 3;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                childWidth, childWidth);
        holder.imageView.setLayoutParams(params);

        // Every position before the last is an image; the last is always the add cell, which with
        // an empty list is position 0.
        if (position < getCount() - 1) {
            ImageLoader.loadGridImage(context,imagePaths.get(position),holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);

            // A new listener is attached on each bind so it captures this cell's final position.
            // The outer listener field is read at click time, so it may be set after the cells are
            // built.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(v, position);
                    }

                }
            });
        } else {
            // The add cell hides the delete icon, so a recycled image cell cannot show a delete
            // button here.
            holder.imageView.setImageResource(R.mipmap.add_idcare_type);
            holder.deleteView.setVisibility(View.GONE);


        }

        return convertView;
    }

    public static class GridViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
    }

    /**
     * Public and read on each click; stays null until setOnDeleteClickListener is called, and then
     * delete clicks are ignored.
     */
    public OnDeleteClickListener listener;

    public interface OnDeleteClickListener {
        public void onDeleteClick(View v, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }
}
