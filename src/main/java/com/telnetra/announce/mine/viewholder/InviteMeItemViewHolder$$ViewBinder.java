/*
 * Connects the thirteen TextView fields of an InviteMeItemViewHolder to views in its row layout by
 * resource id, and releases them again. It is reached through ButterKnife.bind in the holder's
 * constructor, and unbind undoes every assignment that bind makes.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

/**
 * Bound to the holder type or a subclass, and placed in the same package so it can assign the
 * package-private fields.
 */
public class InviteMeItemViewHolder$$ViewBinder<T extends com.telnetra.announce.mine.viewholder.InviteMeItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required. If the layout lacks one, or holds a view that cannot be cast to TextView,
   * binding stops with an error naming that field, so the layout and this list of ids must stay in
   * step.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable carries each lookup to its cast.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMaiName, "field 'tvMaiName'");
    target.tvMaiName = finder.castView(view, R.id.tvMaiName, "field 'tvMaiName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvBudget, "field 'tvBudget'");
    target.tvBudget = finder.castView(view, R.id.tvBudget, "field 'tvBudget'");
    view = finder.findRequiredView(source, R.id.tvCall, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tvCall, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.tvChat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tvChat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvAgreeYue, "field 'tvAgreeYue'");
    target.tvAgreeYue = finder.castView(view, R.id.tvAgreeYue, "field 'tvAgreeYue'");
    view = finder.findRequiredView(source, R.id.tvRefuseYue, "field 'tvRefuseYue'");
    target.tvRefuseYue = finder.castView(view, R.id.tvRefuseYue, "field 'tvRefuseYue'");
    view = finder.findRequiredView(source, R.id.tvAgreeRefund, "field 'tvAgreeRefund'");
    target.tvAgreeRefund = finder.castView(view, R.id.tvAgreeRefund, "field 'tvAgreeRefund'");
    view = finder.findRequiredView(source, R.id.tvRefuseRefund, "field 'tvRefuseRefund'");
    target.tvRefuseRefund = finder.castView(view, R.id.tvRefuseRefund, "field 'tvRefuseRefund'");
  }

  /**
   * After this every field is null, so bindEntity must not run again until the holder is bound
   * anew.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMaiName = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvBudget = null;
    target.tvCall = null;
    target.tvChat = null;
    target.tvMessage = null;
    target.tvState = null;
    target.tvAgreeYue = null;
    target.tvRefuseYue = null;
    target.tvAgreeRefund = null;
    target.tvRefuseRefund = null;
  }
}
