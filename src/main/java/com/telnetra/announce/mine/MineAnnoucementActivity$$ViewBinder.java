/*
 * Wires MineAnnoucementActivity's views into its fields. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target. unbind clears the same three
 * fields. The back view also gets a debouncing click listener that forwards to target.onClick, so
 * taps that come too close together are dropped.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MineAnnoucementActivity$$ViewBinder<T extends com.telnetra.announce.mine.MineAnnoucementActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.tabs, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.tv_back = null;
  }
}
