/*
 * Connects the password-reset screen's layout to its fields and click handling. bind looks up each
 * required view in source and casts it into the matching target field. It attaches debouncing
 * listeners to the get-code and submit buttons, and both forward to target.onClick. unbind nulls
 * the fields again.
 */
package com.telnetra.announce.loginreg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class LoginResetActivity$$ViewBinder<T extends LoginResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etPasswordSure, "field 'etPasswordSure'");
    target.etPasswordSure = finder.castView(view, R.id.etPasswordSure, "field 'etPasswordSure'");
    // The get-code button is both stored in a field, for the countdown to relabel, and given a
    // click listener.
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    // ButterKnife's debouncing listener drops a further click that arrives before the main
    // thread's next frame, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.btnGetCode = null;
  }
}
