/*
 * Connects DepositeDetailActivity to its layout. bind finds the deposit TextView and the
 * return-deposit button in source, stores the TextView on the target and sends button clicks to
 * target.onClick. unbind drops the stored TextView.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class DepositeDetailActivity$$ViewBinder<T extends DepositeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    target.tv_deposite = finder.castView(finder.findRequiredView(source, R.id.tv_deposite, "field 'tv_deposite'"), R.id.tv_deposite, "field 'tv_deposite'");
    view = finder.findRequiredView(source, R.id.btn_return_deposite, "method 'onClick'");
    // ButterKnife's debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_deposite = null;
  }
}
