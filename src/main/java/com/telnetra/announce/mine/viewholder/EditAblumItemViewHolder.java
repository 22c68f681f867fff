/*
 * Holds one cell of an editable album grid: an image with a delete icon on top. `bindItem` treats
 * an Integer item as the "add image" placeholder and anything else as an image source.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;

public class EditAblumItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_image)
    ImageView img;
    @Bind(R.id.iv_delete_image)
    public ImageView ivItemImgDelete;
    public View rootView;

    /**
     * Views are bound before rootView is set; bindItem needs rootView, so it can only be used
     * after construction.
     */
    public EditAblumItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindItem(Object data) {
        // An Integer item stands for the "add image" placeholder
        if (data instanceof Integer) {
            ImageLoader.loadResource(rootView.getContext(), R.mipmap.add_idcare_type, img);
            // Visibility is set in both branches because a recycled holder may have shown or
            // hidden the icon for its previous item.
            this.ivItemImgDelete.setVisibility(View.GONE);
        } else {
            ivItemImgDelete.setVisibility(View.VISIBLE);
            // The item's toString is the image source, so a null item throws here.
            ImageLoader.displayImage(data.toString(), img);
        }
    }

}
