/*
 * Wires the booking screen's views into the activity's fields and routes its clicks to the
 * activity's single onClick handler. bind looks up each view by resource id in source through the
 * finder, casts it to the field's type and stores it on the target. tvDate, ivLeft, btnSubmit and
 * tvProtocol each get a debouncing listener that forwards to target.onClick. unbind nulls the nine
 * stored fields, and bind must run before any code reads them.
 */
package com.telnetra.announce.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class HomeYueTaActivity$$ViewBinder<T extends HomeYueTaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout, and the description string
   * names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ftlSercive, "field 'ftlSercive'");
    target.ftlSercive = finder.castView(view, R.id.ftlSercive, "field 'ftlSercive'");
    // tvDate is both stored and clickable, so one lookup serves the field and the listener, and
    // the description names both.
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etDetail, "field 'etDetail'");
    target.etDetail = finder.castView(view, R.id.etDetail, "field 'etDetail'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.llytSerciveDetail, "field 'llytSerciveDetail'");
    target.llytSerciveDetail = finder.castView(view, R.id.llytSerciveDetail, "field 'llytSerciveDetail'");
    // ivLeft, btnSubmit and tvProtocol are only clicked and never stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.ftlSercive = null;
    target.tvDate = null;
    target.etDetail = null;
    target.tvPrice = null;
    target.tvDes = null;
    target.llytSerciveDetail = null;
  }
}
