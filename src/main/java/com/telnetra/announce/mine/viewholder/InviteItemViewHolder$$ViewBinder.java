/*
 * Connects each of the fifteen TextView fields of an InviteItemViewHolder to the matching view
 * inside its row layout, and later clears them. The holder's constructor calls ButterKnife.bind,
 * which reaches bind here; unbind is the reverse step, after which all of the holder's view fields
 * are null again.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

/**
 * Generic over the holder type so the same binder also serves any subclass of
 * InviteItemViewHolder; it sits in the holder's package so it can write the package-private fields
 * directly.
 */
public class InviteItemViewHolder$$ViewBinder<T extends com.telnetra.announce.mine.viewholder.InviteItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks a view up in source by id and casts it to the field's type. A missing
   * id or a view of the wrong type stops binding with an error that quotes the field description
   * string, so the layout must contain all fifteen ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; only the cast result is kept.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMaiName, "field 'tvMaiName'");
    target.tvMaiName = finder.castView(view, R.id.tvMaiName, "field 'tvMaiName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvCall, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tvCall, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.tvChat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tvChat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.tvBudget, "field 'tvBudget'");
    target.tvBudget = finder.castView(view, R.id.tvBudget, "field 'tvBudget'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tvApplyRefund, "field 'tvApplyRefund'");
    target.tvApplyRefund = finder.castView(view, R.id.tvApplyRefund, "field 'tvApplyRefund'");
    view = finder.findRequiredView(source, R.id.tvCancelRefund, "field 'tvCancelRefund'");
    target.tvCancelRefund = finder.castView(view, R.id.tvCancelRefund, "field 'tvCancelRefund'");
    view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.tvPingjia, "field 'tvPingjia'");
    target.tvPingjia = finder.castView(view, R.id.tvPingjia, "field 'tvPingjia'");
  }

  /**
   * Drops every view reference so the holder no longer points into the layout; bindEntity would
   * fail with a NullPointerException if called after this.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMaiName = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.tvCity = null;
    target.tvCall = null;
    target.tvChat = null;
    target.tvBudget = null;
    target.tvState = null;
    target.tvPay = null;
    target.tvCancel = null;
    target.tvApplyRefund = null;
    target.tvCancelRefund = null;
    target.tvFinish = null;
    target.tvPingjia = null;
  }
}
