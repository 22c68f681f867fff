/*
 * Renders each order row from item_my_yueta: service name, counterpart name, date, price and
 * message are copied as text, then the row's status code picks the status label and the action
 * views to show. Each handled status sets the visibility of every action view, so a recycled row
 * never keeps buttons from its previous status. A status outside 0 to 9 skips the chain and keeps
 * whatever visibility the reused row had. No click listeners are attached here, so the action
 * views are only shown or hidden.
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

public class YueTaAdapter extends BaseListAdapter<YueTaEntity.DataBean> {

    public YueTaAdapter(Activity act, List<YueTaEntity.DataBean> list) {
        super(act, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_yueta, null);
        }
        final YueTaEntity.DataBean bean = list.get(position);
        // Views are looked up on every call rather than cached, so each bind performs all fifteen
        // lookups.
        TextView titleText = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView nameText = (TextView) convertView.findViewById(R.id.tvMaiName);
        TextView timeText = (TextView) convertView.findViewById(R.id.tvTime);
        TextView message = (TextView) convertView.findViewById(R.id.tvMessage);
        TextView cityText = (TextView) convertView.findViewById(R.id.tvCity);
        TextView callText = (TextView) convertView.findViewById(R.id.tvCall);
        TextView chatText = (TextView) convertView.findViewById(R.id.tvChat);
        TextView budgetText = (TextView) convertView.findViewById(R.id.tvBudget);
        TextView stateText = (TextView) convertView.findViewById(R.id.tvState);
        TextView pay = (TextView) convertView.findViewById(R.id.tvPay);
        TextView cancel = (TextView) convertView.findViewById(R.id.tvCancel);
        TextView applyRefund = (TextView) convertView.findViewById(R.id.tvApplyRefund);
        TextView cancelRefund = (TextView) convertView.findViewById(R.id.tvCancelRefund);
        TextView finish = (TextView) convertView.findViewById(R.id.tvFinish);
        TextView pingjia = (TextView) convertView.findViewById(R.id.tvPingjia);

        titleText.setText(bean.getService_name());
        nameText.setText(bean.getName());
        timeText.setText(bean.getDate_time());
        // The price is appended as the bean returns it after the currency prefix, with no
        // formatting.
        budgetText.setText("¥ " + bean.getPrice());
        message.setText(bean.getMessage());
        // The message starts hidden on every bind; only status 0 shows it, so it stays hidden for
        // all other codes.
        message.setVisibility(View.GONE);

//根据订单状态显示对应的状态文字和操作按钮
        int status = bean.getStatus();
        // Status 0: a fixed in-progress label and the message show, and every action view, call
        // and chat included, is hidden.
        if (status == 0){
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("进行中");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.GONE);
            chatText.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
        }else if (status == 1){
            stateText.setVisibility(View.GONE);
            pay.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            pingjia.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status == 2){
            stateText.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            applyRefund.setVisibility(View.VISIBLE);
            cancelRefund.setVisibility(View.GONE);
            finish.setVisibility(View.VISIBLE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status == 3){
            cancelRefund.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status == 4){
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("已拒绝退款");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status ==5){
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("退款成功");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status ==6){
            stateText.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.VISIBLE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status == 7){
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("已完成");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status == 8){
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("对方已拒绝");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }else if (status == 9){
            stateText.setVisibility(View.VISIBLE);
            stateText.setText("订单已取消");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            applyRefund.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            cancelRefund.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            chatText.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }

        return convertView;
    }
}
