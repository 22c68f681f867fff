/*
 * Looks up the tab layout and pager of MineYaoyueActivity by id, casts them into its fields in
 * bind, and clears both fields in unbind. A missing view makes findRequiredView fail with the
 * quoted field name.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MineYaoyueActivity$$ViewBinder<T extends com.telnetra.announce.mine.MineYaoyueActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.tabs, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
