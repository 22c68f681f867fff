/*
 * Shows one artist row with an avatar and nickname, and opens that artist's detail screen when the
 * avatar is tapped. bindData reads a CommonArtistEntity.ListBean into the views that the binder
 * assigned, and hands the usercode to ArtistDetailActivity under the "tgId" key.
 */
package com.telnetra.announce.mine.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.announce.mine.ArtistDetailActivity;
import com.telnetra.announce.mine.entity.CommonArtistEntity;

import frame.adapter.BaseViewHolder;

public class CommonArtistViewHolder extends BaseViewHolder {
    public CommonArtistViewHolder(View view) {
        super(view);
    }

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_image)
    ImageView iv_image;

    @Override
    public void bindData(Object data) {
        // Declared final so the click listener below can capture it; the cast throws
        // ClassCastException for any other data type.
        final CommonArtistEntity.ListBean item = (CommonArtistEntity.ListBean)data;
        ImageLoader.loadAvatar(holderView.getContext(), item.getAvatar(), iv_image);
        tv_name.setText(item.getNickname());
        // A new listener is set on every bind, so a recycled holder opens the current row's artist
        // and not a previous one.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holderView.getContext(), ArtistDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tgId", item.getUsercode());
                intent.putExtras(bundle);
                holderView.getContext().startActivity(intent);
            }
        });
    }
}
