/*
 * Shows one recommended artist as an image and a nickname, and opens ArtistDetailActivity when the
 * row is tapped. The constructor stores the row view and binds the two fields. bindArtist then
 * loads the avatar, sets the name and installs a click listener on rootView.
 */
package com.telnetra.announce.mine.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.home.entity.ArtistEntity;
import com.telnetra.announce.mine.ArtistDetailActivity;

public class RecommendArtistItemViewHolder_v2 extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_name)
  TextView tv_name;
  @Bind(R.id.iv_image)
  ImageView iv_image;
  public View rootView;

  public RecommendArtistItemViewHolder_v2(View view) {
    super(view);
    this.rootView = view;
    ButterKnife.bind(this, view);
  }

  /**
   * object must be an ArtistEntity.ArtistListBean or the cast throws.
   */
  public void bindArtist(Object object) {
    final ArtistEntity.ArtistListBean artist = (ArtistEntity.ArtistListBean)object;
    ImageLoader.loadArtistImage(rootView.getContext(), artist.getAvatar(), iv_image);
    tv_name.setText(artist.getNickname());
    // Each bind replaces the previous listener, and the listener captures the final artist, so a
    // recycled row opens the artist it currently shows.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(rootView.getContext(), ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the artist's usercode under the key "tgId".
        bundle.putString("tgId", artist.getUsercode());
        intent.putExtras(bundle);
        rootView.getContext().startActivity(intent);
      }

    });

  }
}
