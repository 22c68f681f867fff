/*
 * Holds one image-grid cell and loads the entity it is given, using its string form as the image
 * path.
 */
package com.telnetra.announce.dynamic.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;

import frame.holder.RippleViewHolder;

public class DynamicImageGridItemViewHolder extends RippleViewHolder {


    @Bind(R.id.img)
    public ImageView img;

    public DynamicImageGridItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object entity) {
        if (entity instanceof Integer) {
        }
        // The path is entity.toString(), so a String URL passes unchanged. A null entity throws
        // here.
        ImageLoader.loadImage(img.getContext(), entity.toString(), img);
    }

}
