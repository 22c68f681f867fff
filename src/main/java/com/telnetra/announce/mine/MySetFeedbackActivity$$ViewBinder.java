/*
 * Binds the feedback screen's views to the activity's annotated fields by view id and sends clicks
 * on the submit button and the two selector rows to the activity's single onClick method through
 * debouncing listeners. bind must run after the layout is set, because ButterKnife's
 * findRequiredView fails when an id is missing from it.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MySetFeedbackActivity$$ViewBinder<T extends MySetFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'"), R.id.tvQuestion, "field 'tvQuestion'");
    target.etQuesDetail = finder.castView(finder.findRequiredView(source, R.id.etQuesDetail, "field 'etQuesDetail'"), R.id.etQuesDetail, "field 'etQuesDetail'");
    target.tvContans = finder.castView(finder.findRequiredView(source, R.id.tvContans, "field 'tvContans'"), R.id.tvContans, "field 'tvContans'");
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'"), R.id.etNumber, "field 'etNumber'");
    target.mgvAddphoto = finder.castView(finder.findRequiredView(source, R.id.mgv_addphoto, "field 'mgvAddphoto'"), R.id.mgv_addphoto, "field 'mgvAddphoto'");
    // The submit button is both a field and a click target, so the view is looked up once and used
    // for both.
    View view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The question and contact selector rows get no field, only a click listener, so the activity
    // can react to them but holds no reference.
    view = finder.findRequiredView(source, R.id.llytSelQuestion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llytContans, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are cleared here, and the listeners stay on their views.
    target.tvQuestion = null;
    target.etQuesDetail = null;
    target.tvContans = null;
    target.etNumber = null;
    target.mgvAddphoto = null;
    target.btnSubmit = null;
  }
}
