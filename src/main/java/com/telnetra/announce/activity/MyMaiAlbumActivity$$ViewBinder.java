/*
 * Binds a MyMaiAlbumActivity's title, add-photo icon and photo grid by resource id into its
 * fields, and sends debounced clicks on the back view to the activity's no-argument onClick.
 * unbind clears the three fields.
 */
package com.telnetra.announce.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyMaiAlbumActivity$$ViewBinder<T extends MyMaiAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    // The layout id id_recyclerview is bound to the field mRecyclerview, so the id and the field
    // name differ.
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The activity's onClick takes no view, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the back view keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivAddPhoto = null;
    target.mRecyclerview = null;
  }
}
