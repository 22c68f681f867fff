/*
 * Renders one invite as seen by the person who received it. After the constructor binds the
 * fields, bindEntity fills the title, name, time, price and message from an InviteEntity. It then
 * uses the status, from 0 to 9, to show one of three things: the tvAgreeYue and tvRefuseYue views,
 * the refund agree and refuse views, or a status label. Call and chat are shown from status 1 on.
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

public class InviteMeItemViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMaiName)
    TextView tvMaiName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvBudget)
    TextView tvBudget;
    @Bind(R.id.tvCall)
    public TextView tvCall;
    @Bind(R.id.tvChat)
    public TextView tvChat;
    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.tvState)
    TextView tvState;
    /**
     * These four action views are public so code outside this package can reach them.
     */
    @Bind(R.id.tvAgreeYue)
    public TextView tvAgreeYue;
    @Bind(R.id.tvRefuseYue)
    public TextView tvRefuseYue;
    @Bind(R.id.tvAgreeRefund)
    public TextView tvAgreeRefund;
    @Bind(R.id.tvRefuseRefund)
    public TextView tvRefuseRefund;

    /**
     * bindEntity relies on the fields that ButterKnife.bind sets here; calling it before binding
     * would hit null views.
     */
    public InviteMeItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Casts without a check, so a wrong type throws ClassCastException. Unlike the sender-side
     * holder, nothing is reset before the branches, so a status outside 0 to 9 keeps every
     * visibility, and the label text, left by the previous item shown in this row.
     */
    @TargetApi(16)
    public void bindEntity(Object entity, int position) {
        InviteEntity inviteEntity = (InviteEntity) entity;
        tvTitle.setText(inviteEntity.getService_name());
        tvMaiName.setText(inviteEntity.getName());
        tvTime.setText(inviteEntity.getDate_time());
        // A price of 50 is shown as "¥ 50".
        tvBudget.setText("¥ " + inviteEntity.getPrice());
        // Always reset from the entity so the text written by the status 3 branch does not carry
        // over to the next item.
        tvMessage.setText(inviteEntity.getMessage());
        // Status 0 shows tvAgreeYue, tvRefuseYue and the message, and hides the label, the refund
        // views, call and chat.
        if(inviteEntity.getStatus()==0){
            tvAgreeYue.setVisibility(View.VISIBLE);
            tvRefuseYue.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.GONE);
            tvChat.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
        }else if(inviteEntity.getStatus()==1){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已同意");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
        }else if(inviteEntity.getStatus()==2){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("对方已付款");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }else if(inviteEntity.getStatus()==3){
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("对方申请退款");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.VISIBLE);
            tvRefuseRefund.setVisibility(View.VISIBLE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
        }else if(inviteEntity.getStatus()==4){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已拒绝退款");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }else if(inviteEntity.getStatus()==5){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("退款成功");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }else if(inviteEntity.getStatus()==6){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("待评价");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }else if(inviteEntity.getStatus()==7){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已完成");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }else if(inviteEntity.getStatus()==8){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已拒绝");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }else if(inviteEntity.getStatus()==9){
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("订单已取消");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }
    }
}
