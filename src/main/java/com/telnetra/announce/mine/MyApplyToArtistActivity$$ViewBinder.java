/*
 * Binds the photo grid of MyApplyToArtistActivity into mgvAddphoto and attaches a debouncing click
 * listener to the apply view, which forwards to target.onClick. The apply view is not kept in a
 * field, so unbind clears only the grid.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyApplyToArtistActivity$$ViewBinder<T extends com.telnetra.announce.mine.MyApplyToArtistActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mgv_addphoto, "field 'mgvAddphoto'");
    target.mgvAddphoto = finder.castView(view, R.id.mgv_addphoto, "field 'mgvAddphoto'");
    view = finder.findRequiredView(source, R.id.tv_mine_apply_artist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mgvAddphoto = null;
  }
}
