/*
 * Fills each row of a booking list with service name, name, time, price and message, then sets
 * which controls are visible from the booking's numeric status. Status 0 offers accept and decline
 * buttons with the message. Status 3 offers refund accept and refuse buttons with a fixed notice
 * in place of the message. Statuses 1, 2 and 4 to 9 show a fixed state label instead. Because row
 * views are reused, every branch sets the visibility of all eight controls it manages.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.YueTaEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class YueTaAdapter2 extends BaseListAdapter<YueTaEntity.DataBean> {
    public YueTaAdapter2(Activity context, List<YueTaEntity.DataBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so layout params from the row XML's root are not
            // applied. Reused views skip this step and still carry the visibility and text of
            // their previous row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_yueta, null);
        }
        YueTaEntity.DataBean dataBean = items.get(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView tvMaiName  = (TextView) convertView.findViewById(R.id.tvMaiName);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
        TextView tvCity = (TextView) convertView.findViewById(R.id.tvCity);
        TextView tvBudget = (TextView) convertView.findViewById(R.id.tvBudget);
        TextView tvCall = (TextView) convertView.findViewById(R.id.tvCall);
        TextView tvChat = (TextView) convertView.findViewById(R.id.tvChat);
        TextView tvMessage = (TextView) convertView.findViewById(R.id.tvMessage);
        TextView tvState = (TextView) convertView.findViewById(R.id.tvState);
        TextView tvAgreeYue = (TextView) convertView.findViewById(R.id.tvAgreeYue);
        TextView tvRefuseYue = (TextView) convertView.findViewById(R.id.tvRefuseYue);
        TextView tvAgreeRefund = (TextView) convertView.findViewById(R.id.tvAgreeRefund);
        TextView tvRefuseRefund = (TextView) convertView.findViewById(R.id.tvRefuseRefund);
        tvTitle.setText(dataBean.getService_name());
        tvMaiName.setText(dataBean.getName());
        tvTime.setText(dataBean.getDate_time());
        // The price is shown as given after the currency prefix, with no special case for zero.
        tvBudget.setText("¥ "+dataBean.getPrice());
        // This is set on every bind, before the status branch. A reused row that last showed the
        // status-3 notice therefore gets this booking's own message back, and status 3 then
        // overwrites it again.
        tvMessage.setText(dataBean.getMessage());
        // A status outside 0 to 9 matches no branch, so the controls keep whatever visibility and
        // label the reused view last had.
        if (dataBean.getStatus() == 0) {
            // In status 0 the accept/decline pair and the message are shown; this is the only
            // status in which call and chat are hidden.
            tvAgreeYue.setVisibility(View.VISIBLE);
            tvRefuseYue.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.GONE);
            tvChat.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatus() == 1) {
            // Statuses 1, 2 and 4 to 9 share one layout: the state label with a fixed text, call
            // and chat shown, and the message and all four action buttons hidden. Only the label
            // text differs between them.
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已同意");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvMessage.setVisibility(View.GONE);
            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatus() == 2) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("对方已付款");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 3) {
            // Status 3 is the only one that shows the refund pair. The message view is reused for
            // a fixed notice, replacing the booking's message, while call and chat stay visible.
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("对方申请退款");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.VISIBLE);
            tvRefuseRefund.setVisibility(View.VISIBLE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatus() == 4) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已拒绝退款");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 5) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("退款成功");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 6) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("待评价");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 7) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已完成");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 8) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已拒绝");
            tvAgreeYue.setVisibility(View.GONE);
            tvRefuseYue.setVisibility(View.GONE);
            tvAgreeRefund.setVisibility(View.GONE);
            tvRefuseRefund.setVisibility(View.GONE);

            tvCall.setVisibility(View.VISIBLE);
            tvChat.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 9) {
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
        return convertView;
    }
}
