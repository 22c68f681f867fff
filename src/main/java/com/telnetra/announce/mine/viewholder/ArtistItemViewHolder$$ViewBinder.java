/*
 * Binds the name text, avatar image and state checkbox of an artist row onto an
 * ArtistItemViewHolder. Each view is required, looked up by id and cast to its field's type.
 * `unbind` nulls all three fields so the holder releases the views.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ArtistItemViewHolder$$ViewBinder<T extends ArtistItemViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'iv_delete_image'");
    target.iv_delete_image = finder.castView(view, R.id.iv_delete_image, "field 'iv_delete_image'");
  }

  public void unbind(T target) {
    target.tv_name = null;
    target.iv_image = null;
    target.iv_delete_image = null;
  }
}
