/*
 * Holds one cell of an image grid, with an ImageView that shows the image named by the bound item.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;

import frame.holder.RippleViewHolder;

public class ArtistImageGridItemViewHolder extends RippleViewHolder {
    @Bind(R.id.img)
    public ImageView img;

    public ArtistImageGridItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item's toString is used as the image source, so data must be non-null, typically a URL
     * string.
     */
    public void bindImage(Object data) {
        ImageLoader.loadImage(rootView.getContext(), data.toString(), img);
    }
}
