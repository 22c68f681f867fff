/*
 * Connects the registration screen's layout to its four input and button fields. It gives four
 * views debouncing click listeners that all forward to target.onClick: get-code, submit, the
 * agreement text and the header's left item. The activity's onClick tells these apart by view id.
 * unbind nulls the four fields again.
 */
package com.telnetra.announce.loginreg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class RegisterActivity_v2$$ViewBinder<T extends RegisterActivity_v2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.etRegiterPhone, "field 'etRegiterPhone'");
    target.etRegiterPhone = finder.castView(view, R.id.etRegiterPhone, "field 'etRegiterPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // The get-code button is both kept as a field, for the countdown label, and given a listener.
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etRegisterPassword, "field 'etRegisterPassword'");
    target.etRegisterPassword = finder.castView(view, R.id.etRegisterPassword, "field 'etRegisterPassword'");
    // Submit, agreement and header-left views are looked up only to attach listeners; none is
    // stored on the target.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_header_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared; listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.etRegiterPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etRegisterPassword = null;
  }
}
