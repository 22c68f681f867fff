/*
 * Shows the avatar of one AnnouncementDetailEntity.SignListBean in the image grid; ButterKnife
 * binds img in the constructor.
 */
package com.telnetra.announce.annoucement.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.entity.AnnouncementDetailEntity;
import com.telnetra.announce.util.image.ImageLoader;

import frame.holder.RippleViewHolder;

public class GridImageItemViewHolder extends RippleViewHolder {
    @Bind(R.id.img)
    ImageView img;

    public GridImageItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Object entity) {
        // The cast throws ClassCastException for any other item type; rootView comes from
        // RippleViewHolder.
        AnnouncementDetailEntity.SignListBean bean = (AnnouncementDetailEntity.SignListBean) entity;

        ImageLoader.loadAvatar(rootView.getContext(), bean.getAvatar(), img);
    }
}
