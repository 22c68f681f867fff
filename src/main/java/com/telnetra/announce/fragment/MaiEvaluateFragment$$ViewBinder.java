/*
 * Looks up lvResult and tvTips by id in the given source and assigns them to the evaluation
 * fragment; each lookup fails with its field description if the id is absent, and unbind nulls
 * both fields.
 */
package com.telnetra.announce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MaiEvaluateFragment$$ViewBinder<T extends MaiEvaluateFragment> implements ButterKnife.ViewBinder<T> {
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
