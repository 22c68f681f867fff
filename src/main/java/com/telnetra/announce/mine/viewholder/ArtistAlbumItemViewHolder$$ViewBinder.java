/*
 * Binds an ArtistAlbumItemViewHolder's image and play-icon fields to the ImageViews with matching
 * IDs in source. Binding fails with the quoted field description if either view is missing or is
 * not an ImageView. unbind sets both fields back to null.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ArtistAlbumItemViewHolder$$ViewBinder<T extends ArtistAlbumItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.iv_play = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'"), R.id.iv_play, "field 'iv_play'");
    }

    @Override public void unbind(T target) {
        target.iv_image = null;
        target.iv_play = null;
    }
}
