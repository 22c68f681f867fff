/*
 * Connects the add-service screen's views to its activity. It finds the title, the label, the
 * service detail, the price and the hour views by id and stores each on the target. It also sets a
 * debouncing click listener on the back icon, the label row and the submit button, and each
 * listener forwards to the target's onClick. Those three clickable views are not stored in fields,
 * which is why unbind clears only the five stored views.
 */
package com.telnetra.announce.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyAddServiceActivity$$ViewBinder<T extends MyAddServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.etServiceDetail, "field 'etServiceDetail'");
    target.etServiceDetail = finder.castView(view, R.id.etServiceDetail, "field 'etServiceDetail'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etHour, "field 'etHour'");
    target.etHour = finder.castView(view, R.id.etHour, "field 'etHour'");
    // findRequiredView fails with the given description when the layout lacks the id, so each of
    // these views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llytLabel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here. The click listeners set in bind stay on their
    // views.
    target.tvTitle = null;
    target.tvLabel = null;
    target.etServiceDetail = null;
    target.etPrice = null;
    target.etHour = null;
  }
}
