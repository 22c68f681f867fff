/*
 * Binds a MyAttentionActivity's title, right icon, result list and tips views by resource id into
 * its fields, and sends debounced clicks on the back view to the activity's onClick. unbind clears
 * those four fields.
 */
package com.telnetra.announce.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so each of these views must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one's
    // frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the back view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivRight = null;
    target.lvResult = null;
    target.tvTips = null;
  }
}
