/*
 * Binds the single `img` ImageView of a grid image cell onto an ArtistImageGridItemViewHolder, and
 * clears it again in `unbind`.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ArtistImageGridItemViewHolder$$ViewBinder<T extends ArtistImageGridItemViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  public void unbind(T target) {
    target.img = null;
  }
}
