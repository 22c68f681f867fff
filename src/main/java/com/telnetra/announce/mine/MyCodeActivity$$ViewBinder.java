/*
 * Binds MyCodeActivity's QR image, avatar image and user name text by id into its fields in bind,
 * and nulls all three in unbind. findRequiredView fails with the quoted field name when a view is
 * missing from the layout.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class MyCodeActivity$$ViewBinder<T extends com.telnetra.announce.mine.MyCodeActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMyCode, "field 'ivMyCode'");
    target.ivMyCode = finder.castView(view, R.id.ivMyCode, "field 'ivMyCode'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
  }

  @Override public void unbind(T target) {
    target.ivMyCode = null;
    target.ivHead = null;
    target.tvUserName = null;
  }
}
