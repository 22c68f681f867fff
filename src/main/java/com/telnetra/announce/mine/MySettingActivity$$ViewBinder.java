/*
 * Binds the settings screen's WeChat-binding row, the state text and the iv1 image to the
 * activity's fields. It also sends clicks on the binding row, the password, phone and feedback
 * rows and the exit button to the activity's onClick through debouncing listeners, which do not
 * respond to a tap that comes right after another.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MySettingActivity$$ViewBinder<T extends MySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The WeChat row is both a field and a click target, so one lookup serves both.
    View view = finder.findRequiredView(source, R.id.llytBindWX, "field 'llytBindWX' and method 'onClick'");
    target.llytBindWX = finder.castView(view, R.id.llytBindWX, "field 'llytBindWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
    target.iv1 = finder.castView(finder.findRequiredView(source, R.id.iv1, "field 'iv1'"), R.id.iv1, "field 'iv1'");
    // The next four views get only click listeners, so the activity holds no reference to them.
    view = finder.findRequiredView(source, R.id.llytAlterPassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llytCheckPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llytFeedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnExit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared, and the listeners stay on their views.
    target.llytBindWX = null;
    target.tvState = null;
    target.iv1 = null;
  }
}
