/*
 * Looks up the list and tips views by id in the given source and stores them into the fragment's
 * lvResult and tvTips fields; unbind nulls the same two fields, which the fragment's network
 * callback checks before it touches any view.
 */
package com.telnetra.announce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MaiDynamicFragment$$ViewBinder<T extends MaiDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
  }

  @Override public void unbind(T target) {
    target.lvResult = null;
    target.tvTips = null;
  }
}
