/*
 * Binds the webview view by id into H5Activity's webview field through ButterKnife's finder, and
 * unbind clears that field back to null.
 */
package com.telnetra.announce.h5;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class H5Activity$$ViewBinder<T extends H5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
