/*
 * Row holder for an artist's album grid that shows either a photo or a video cover.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.common.ImageLoader;
import com.telnetra.announce.mine.entity.ArtistAblumEntity;

public class ArtistAlbumItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.iv_play)
    ImageView iv_play;

    public ArtistAlbumItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Object data) {
        ArtistAblumEntity.AlbumListBean bean=(ArtistAblumEntity.AlbumListBean)data;
        // Type "2" marks a video: its cover image is loaded and the play icon is shown. Every
        // other type loads url and hides the icon. Both branches set the icon's visibility, so a
        // recycled holder never keeps the previous item's icon state.
        if(bean.getType().equals("2")){
            ImageLoader.loadImage(rootView.getContext(),bean.getVideoCoverUrl(),iv_image);
            iv_play.setVisibility(View.VISIBLE);
        }else {
            iv_play.setVisibility(View.GONE);
            ImageLoader.loadImage(rootView.getContext(),bean.getUrl(),iv_image);
        }
    }
}
