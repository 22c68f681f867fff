/*
 * Binds the tab layout, pager and back view of MineAnnoucementActivity_v2 by id into its fields
 * and nulls them again in unbind. Unlike the binder for MineAnnoucementActivity, it attaches no
 * click listener, because the activity sets its own listener on tv_back.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MineAnnoucementActivity_v2$$ViewBinder<T extends com.telnetra.announce.mine.MineAnnoucementActivity_v2>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.tabs, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
  }

  @Override public void unbind(T target) {
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.tv_back = null;
  }
}
