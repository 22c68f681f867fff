/*
 * Finds the ranking list view by id and stores it in the target's lvResult field; unbind clears it
 * again. No click handlers are attached.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MyLoveListActivity$$ViewBinder<T extends MyLoveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
  }

  @Override
  public void unbind(T target) {
    target.lvResult = null;
  }
}
