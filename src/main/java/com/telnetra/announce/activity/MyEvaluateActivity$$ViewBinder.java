/*
 * Binds a MyEvaluateActivity's title, rating bar and review text field by resource id, and sends
 * debounced clicks from both the back view and the submit button to the same onClick. onClick
 * tells the two apart by view id. unbind clears the three fields.
 */
package com.telnetra.announce.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyEvaluateActivity$$ViewBinder<T extends MyEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.etEvaluate, "field 'etEvaluate'");
    target.etEvaluate = finder.castView(view, R.id.etEvaluate, "field 'etEvaluate'");
    // The back view and the submit button share one onClick, so its switch on the view id must
    // handle both ids.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    // Debouncing keeps a quick double tap on submit from calling onClick twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on their views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ratingBar1 = null;
    target.etEvaluate = null;
  }
}
