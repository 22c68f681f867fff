/*
 * Connects the pay screen's layout views to fields of MyWalletPayActivity and sends clicks on
 * cbWeixin, cbAli and btnSubmit to its one onClick method. bind looks up each view by id through
 * the ButterKnife Finder, casts it to the field's type and stores it, and unbind clears the same
 * six fields.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyWalletPayActivity$$ViewBinder<T extends com.telnetra.announce.mine.MyWalletPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup's description string names the field, and the method where there is one, so a
   * missing id reports which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPayName, "field 'tvPayName'");
    target.tvPayName = finder.castView(view, R.id.tvPayName, "field 'tvPayName'");
    view = finder.findRequiredView(source, R.id.tvPayPrice, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tvPayPrice, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.cbWeixin, "field 'cbWeixin' and method 'onClick'");
    target.cbWeixin = finder.castView(view, R.id.cbWeixin, "field 'cbWeixin'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    // All three clickable views call the same target.onClick, which gets the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAli, "field 'cbAli' and method 'onClick'");
    target.cbAli = finder.castView(view, R.id.cbAli, "field 'cbAli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPayPrice is bound after the listeners are set and gets no click handler.
    view = finder.findRequiredView(source, R.id.etPayPrice, "field 'etPayPrice'");
    target.etPayPrice = finder.castView(view, R.id.etPayPrice, "field 'etPayPrice'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references afterwards. The
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvPayName = null;
    target.tvPayPrice = null;
    target.cbWeixin = null;
    target.cbAli = null;
    target.btnSubmit = null;
    target.etPayPrice = null;
  }
}
