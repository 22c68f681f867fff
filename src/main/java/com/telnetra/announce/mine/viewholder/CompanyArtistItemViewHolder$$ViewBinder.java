/*
 * ButterKnife binder for CompanyArtistItemViewHolder: bind resolves the required tv_name and
 * iv_image views by id from the source and casts them into the holder's fields, and unbind nulls
 * both so the holder keeps no view references.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class CompanyArtistItemViewHolder$$ViewBinder<T extends CompanyArtistItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = (ImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.iv_image = null;
  }
}
