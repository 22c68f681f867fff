/*
 * Binds MyAlterServiceActivity's views. The title and label texts and the detail, price and hour
 * inputs are looked up by id and stored in the activity's fields. Clicks on ivLeft, llytLabel,
 * btnSubmit and btnDelete all go to the activity's onClick, which switches on the view id. A
 * missing id makes findRequiredView throw with the quoted description.
 */
package com.telnetra.announce.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyAlterServiceActivity$$ViewBinder<T extends MyAlterServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvLabel = finder.castView(finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'");
    target.etServiceDetail = finder.castView(finder.findRequiredView(source, R.id.etServiceDetail, "field 'etServiceDetail'"), R.id.etServiceDetail, "field 'etServiceDetail'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'"), R.id.etPrice, "field 'etPrice'");
    target.etHour = finder.castView(finder.findRequiredView(source, R.id.etHour, "field 'etHour'"), R.id.etHour, "field 'etHour'");
    // These four views get listeners but no field, so unbind has nothing to clear for them. Each
    // listener ignores a click that follows another before the main thread has moved on, which
    // keeps a double tap from sending two update or delete requests.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llytLabel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the five bound fields; the listeners stay on their views.
    target.tvTitle = null;
    target.tvLabel = null;
    target.etServiceDetail = null;
    target.etPrice = null;
    target.etHour = null;
  }
}
