/*
 * Looks up each view of the wallet screen by resource id in the source and stores it on the
 * matching field of the target activity. It also sends clicks on the two tab checkboxes and on the
 * withdraw text to the activity's single onClick. bind has to run before the activity reads any of
 * these fields, and unbind later nulls every field that bind assigned.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description names the field or method that needs the id, and findRequiredView
   * reports it when the layout has no view with that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMyWallet, "field 'tvMyWallet'");
    target.tvMyWallet = finder.castView(view, R.id.tvMyWallet, "field 'tvMyWallet'");
    view = finder.findRequiredView(source, R.id.cbBlance, "field 'cbBlance' and method 'onClick'");
    target.cbBlance = finder.castView(view, R.id.cbBlance, "field 'cbBlance'");
    // A DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 and view2 are kept as plain Views because the activity only changes their visibility,
    // so no cast is needed.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.llytBlance, "field 'llytBlance'");
    target.llytBlance = finder.castView(view, R.id.llytBlance, "field 'llytBlance'");
    view = finder.findRequiredView(source, R.id.lvResultBlance, "field 'lvResultBlance'");
    target.lvResultBlance = finder.castView(view, R.id.lvResultBlance, "field 'lvResultBlance'");
    view = finder.findRequiredView(source, R.id.tvTipblance, "field 'tvTipblance'");
    target.tvTipblance = finder.castView(view, R.id.tvTipblance, "field 'tvTipblance'");
    view = finder.findRequiredView(source, R.id.cbWithdrawals, "field 'cbWithdrawals' and method 'onClick'");
    target.cbWithdrawals = finder.castView(view, R.id.cbWithdrawals, "field 'cbWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyWithdrawals, "field 'llyWithdrawals'");
    target.llyWithdrawals = finder.castView(view, R.id.llyWithdrawals, "field 'llyWithdrawals'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.lvResultWithdrawal, "field 'lvResultWithdrawal'");
    target.lvResultWithdrawal = finder.castView(view, R.id.lvResultWithdrawal, "field 'lvResultWithdrawal'");
    view = finder.findRequiredView(source, R.id.tvTipWithdrawal, "field 'tvTipWithdrawal'");
    target.tvTipWithdrawal = finder.castView(view, R.id.tvTipWithdrawal, "field 'tvTipWithdrawal'");
    // tvWithdrawals only gets a click listener and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tvWithdrawals, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvMyWallet = null;
    target.cbBlance = null;
    target.view1 = null;
    target.llytBlance = null;
    target.lvResultBlance = null;
    target.tvTipblance = null;
    target.cbWithdrawals = null;
    target.llyWithdrawals = null;
    target.view2 = null;
    target.lvResultWithdrawal = null;
    target.tvTipWithdrawal = null;
  }
}
