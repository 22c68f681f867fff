/*
 * Renders one invite as seen by the person who sent it. The constructor binds the view fields to
 * the row. Then bindEntity, called each time the row shows an item, copies the entity's title,
 * name, time, message and price into text views. It then uses the entity's status, from 0 to 9, to
 * choose which action views and which status label are visible. The public fields are the action
 * views, so code holding the holder can reach them directly.
 */
package com.telnetra.announce.mine.viewholder;

import android.annotation.TargetApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.InviteEntity;

public class InviteItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMaiName)
    TextView tvMaiName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.tvCity)
    TextView tvCity;
    /**
     * Public, unlike tvTitle through tvCity above, so they can be reached from outside this
     * package.
     */
    @Bind(R.id.tvCall)
    public TextView tvCall;
    @Bind(R.id.tvChat)
    public TextView tvChat;
    @Bind(R.id.tvBudget)
    TextView tvBudget;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.tvPay)
    public TextView tvPay;
    @Bind(R.id.tvCancel)
    public TextView tvCancel;
    @Bind(R.id.tvApplyRefund)
    public TextView tvApplyRefund;
    @Bind(R.id.tvCancelRefund)
    public TextView tvCancelRefund;
    @Bind(R.id.tvFinish)
    public TextView tvFinish;
    @Bind(R.id.tvPingjia)
    public TextView tvPingjia;

    /**
     * Fields are null until ButterKnife.bind returns, so bindEntity must only run on a holder
     * built through this constructor.
     */
    public InviteItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Casts entity without a check, so anything other than an InviteEntity throws
     * ClassCastException, and null throws a NullPointerException at the first getter. Because
     * holders are reused across rows, each status branch sets the visibility of every toggled view
     * rather than relying on what the layout started with.
     */
    @TargetApi(16)
    public void bindEntity(Object entity, int position) {
        InviteEntity inviteEntity = (InviteEntity) entity;
        tvTitle.setText(inviteEntity.getService_name());
        tvMaiName.setText(inviteEntity.getName());
        tvTime.setText(inviteEntity.getDate_time());
        // Prefixes the price with a yuan sign and a space, so a price of 200 shows as "¥ 200".
        tvBudget.setText("¥ " + inviteEntity.getPrice());
        tvMessage.setText(inviteEntity.getMessage());
        // Hidden before the branches so that, for a status outside 0 to 9, the message stays
        // hidden while the other views keep whatever visibility the previous item left.
        tvMessage.setVisibility(View.GONE);
        // Status 0 shows only the label "进行中" (in progress) and the message; every action view,
        // call and chat included, is hidden.
        if (inviteEntity.getStatus() == 0) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("进行中");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.GONE);
            tvChat.setVisibility(View.GONE);
            // Re-shows the message hidden above; this is the only status where it appears.
            tvMessage.setVisibility(View.VISIBLE);
        } else if (inviteEntity.getStatus() == 1) {
            tvState.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (inviteEntity.getStatus() == 2) {
            tvState.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.VISIBLE);
            tvCancelRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (inviteEntity.getStatus() == 3) {
            tvCancelRefund.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (inviteEntity.getStatus() == 4) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已拒绝退款");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (inviteEntity.getStatus() == 5) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("退款成功");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);

        } else if (inviteEntity.getStatus() == 6) {
            tvState.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.VISIBLE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (inviteEntity.getStatus() == 7) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已完成");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);

        } else if (inviteEntity.getStatus() == 8) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("对方已拒绝");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (inviteEntity.getStatus() == 9) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("订单已取消");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvCancelRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);

        }
    }
}
