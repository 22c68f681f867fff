/*
 * Binds the three password fields of MySetAlterPassActivity by id and routes submit-button clicks
 * to target.onClick through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 * unbind clears the three field references.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MySetAlterPassActivity$$ViewBinder<T extends MySetAlterPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message containing the quoted text if the layout lacks the id,
    // so each of these EditTexts must exist in the layout.
    view = finder.findRequiredView(source, R.id.etOldPassword, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.etOldPassword, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.etPasswordSure, "field 'etPasswordSure'");
    target.etPasswordSure = finder.castView(view, R.id.etPasswordSure, "field 'etPasswordSure'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etPasswordSure = null;
  }
}
