/*
 * Connects the album-upload screen's views to its activity. It finds the title, the right-hand
 * text and the photo grid by id and stores them on the target. Clicks on the right-hand text and
 * on the left icon go to the target's onClick through debouncing listeners. unbind clears the
 * three stored fields and leaves the listeners attached.
 */
package com.telnetra.announce.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;
import com.telnetra.announce.view.MyGridView;

public class MyAddAlbumActivity$$ViewBinder<T extends MyAddAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mgv_addphoto, "field 'mgvAddphoto'");
    target.mgvAddphoto = finder.castView(view, R.id.mgv_addphoto, "field 'mgvAddphoto'");
    // The left icon gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.mgvAddphoto = null;
  }
}
