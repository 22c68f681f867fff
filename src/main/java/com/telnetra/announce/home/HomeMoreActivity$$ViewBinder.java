/*
 * Fills HomeMoreActivity's title and result-list fields by id and attaches a
 * DebouncingOnClickListener to the ivLeft view that forwards taps to the activity's onClick. Each
 * lookup uses findRequiredView, which fails with the quoted description if the id is absent.
 */
package com.telnetra.announce.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class HomeMoreActivity$$ViewBinder<T extends com.telnetra.announce.home.HomeMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
    // ivLeft is not kept in a field; it is looked up only to register the click handler.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener set in bind stays on the view.
    target.tvTitle = null;
    target.lvResult = null;
  }
}
