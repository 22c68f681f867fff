/*
 * Connects the views of a HomeSearchActivity layout to its fields and its click handler. bind
 * looks up each required view by id and casts it into the matching field. For the four filter
 * labels and the back and search buttons, it installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later clears only the fields.
 */
package com.telnetra.announce.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

public class HomeSearchActivity$$ViewBinder<T extends com.telnetra.announce.home.HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; the description string is used only in the error thrown when a
    // required id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // DebouncingOnClickListener swallows further clicks until a reset posted to the main thread
    // runs, so one tap cannot open the filter popup and close it again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // div gets no handler; it is only the anchor below which the filter popup drops down.
    target.div = finder.findRequiredView(source, R.id.div, "field 'div'");
    target.lvResult = finder.castView(finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'"), R.id.lvResult, "field 'lvResult'");
    target.etKeyword = finder.castView(finder.findRequiredView(source, R.id.etKeyword, "field 'etKeyword'"), R.id.etKeyword, "field 'etKeyword'");
    // ivLeft and tvSearch are wired for clicks only and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.tvSex = null;
    target.div = null;
    target.lvResult = null;
    target.etKeyword = null;
  }
}
