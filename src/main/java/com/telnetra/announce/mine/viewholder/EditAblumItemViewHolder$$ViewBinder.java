/*
 * Binds an album cell's image and delete icon onto an EditAblumItemViewHolder. The delete icon
 * uses the id iv_delete_image but goes into the field ivItemImgDelete. `unbind` clears both
 * fields.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class EditAblumItemViewHolder$$ViewBinder<T extends EditAblumItemViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'img'");
    target.img = finder.castView(view, R.id.iv_image, "field 'img'");
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'ivItemImgDelete'");
    target.ivItemImgDelete = finder.castView(view, R.id.iv_delete_image, "field 'ivItemImgDelete'");
  }

  public void unbind(T target) {
    target.img = null;
    target.ivItemImgDelete = null;
  }
}
