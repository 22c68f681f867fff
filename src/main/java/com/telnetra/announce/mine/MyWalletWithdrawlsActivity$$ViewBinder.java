/*
 * Connects the withdrawal screen's views to fields of MyWalletWithdrawlsActivity: four EditText
 * inputs, the tvBalance label and btnSubmit. bind finds each view by id, casts it to the field's
 * type and assigns it. Only btnSubmit gets a debounced listener, which calls the activity's
 * onClick. unbind nulls the same six fields.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyWalletWithdrawlsActivity$$ViewBinder<T extends com.telnetra.announce.mine.MyWalletWithdrawlsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings give the field names used in error messages when a required view
    // cannot be found.
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_wx, "field 'et_wx'");
    target.et_wx = finder.castView(view, R.id.et_wx, "field 'et_wx'");
    view = finder.findRequiredView(source, R.id.et_ali, "field 'et_ali'");
    target.et_ali = finder.castView(view, R.id.et_ali, "field 'et_ali'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    // Only the submit button forwards clicks, and it passes the clicked view to target.onClick.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field set in bind, so no view references remain after unbinding.
   */
  @Override public void unbind(T target) {
    target.etPrice = null;
    target.et_phone = null;
    target.et_wx = null;
    target.et_ali = null;
    target.tvBalance = null;
    target.btnSubmit = null;
  }
}
