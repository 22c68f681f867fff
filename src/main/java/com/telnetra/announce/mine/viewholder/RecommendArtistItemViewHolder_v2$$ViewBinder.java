/*
 * Fills tv_name and iv_image of RecommendArtistItemViewHolder_v2 from source, failing with the
 * quoted description if either id is missing. unbind sets both fields back to null.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class RecommendArtistItemViewHolder_v2$$ViewBinder<T extends com.telnetra.announce.mine.viewholder.RecommendArtistItemViewHolder_v2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.iv_image = null;
    }
}
