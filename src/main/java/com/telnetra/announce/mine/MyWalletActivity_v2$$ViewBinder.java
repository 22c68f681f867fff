/*
 * Stores the balance text view on the target and sends clicks on the bill-list row, the
 * withdrawals row and the withdraw text to the activity's onClick. Only the text view is kept as a
 * field, which is why unbind clears one reference.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyWalletActivity_v2$$ViewBinder<T extends MyWalletActivity_v2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMyWallet, "field 'tvMyWallet'");
    target.tvMyWallet = finder.castView(view, R.id.tvMyWallet, "field 'tvMyWallet'");
    // These two rows are looked up only so a debounced click listener can be attached; no field
    // receives them.
    view = finder.findRequiredView(source, R.id.rl_all_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Withdrawals, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWithdrawals, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners remain on the views after this reference is cleared.
    target.tvMyWallet = null;
  }
}
