package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.mine.entity.SignListEntity;

/**
 * Artist row; the checkbox reflects the artist state and is shown only to the notice's owner.
 */
public class ArtistItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.tv_name)
    TextView tv_name;


    @Bind(R.id.iv_delete_image)
    public CheckBox iv_delete_image;
    public View rootView;

    public ArtistItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The state must be non-null, or equals throws. Only "1" checks the box.
     */
    public void bindData(Object data, boolean isOwner) {
        SignListEntity.SignListBean artist = (SignListEntity.SignListBean) data;
        ImageLoader.loadImage(rootView.getContext(), artist.getAvatar(), iv_image);
        tv_name.setText(artist.getNickname());
        if (artist.getState().equals("1")) {
            iv_delete_image.setChecked(true);
        } else {
            iv_delete_image.setChecked(false);
        }
        // Visibility is only ever set to VISIBLE here, never reset; the layout starts it hidden.
        if (isOwner) {
            iv_delete_image.setVisibility(View.VISIBLE);
        }
    }

}
