/*
 * Renders one artist in a company's artist list, loading the avatar through ImageLoader and
 * showing the nickname; unlike the common artist row, it attaches no click handling.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.announce.mine.entity.CompanyArtistListEntity;

import frame.adapter.BaseViewHolder;

public class CompanyArtistItemViewHolder extends BaseViewHolder {
    public CompanyArtistItemViewHolder(View view) {
        super(view);
    }

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_image)
    ImageView iv_image;

    @Override
    public void bindData(Object data) {
        // Data must be a CompanyArtistListEntity.ArtistListBean, or the cast throws.
        CompanyArtistListEntity.ArtistListBean item = (CompanyArtistListEntity.ArtistListBean)data;
        ImageLoader.loadAvatar(holderView.getContext(), item.getAvatar(), iv_image);
        tv_name.setText(item.getNickName());
    }
}
