/*
 * Fills each row of a withdrawal list with the record's status, amount and creation time,
 * inflating the row layout only when no reused view is passed in.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyWithdrawlsEntity;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolder;

import java.util.List;

public class WithdrawalAdapter extends BaseListAdapter<MyWithdrawlsEntity.DataBean> {
    public WithdrawalAdapter(Activity context, List<MyWithdrawlsEntity.DataBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet_withdrawals, null);
        }
        MyWithdrawlsEntity.DataBean dataBean = items.get(position);
        TextView tvType = ViewHolder.findView(convertView, R.id.tvType);
        TextView tvPrice = ViewHolder.findView(convertView, R.id.tvPrice);
        TextView tvTime = ViewHolder.findView(convertView, R.id.tvTime);
        tvType.setText(dataBean.getStatus());
        tvPrice.setText(dataBean.getMoney());
        // Every space becomes a line break, not only the first. A creation time holding a date and
        // a clock time separated by one space therefore shows on two lines. The value must not be
        // null.
        tvTime.setText(dataBean.getCreated().replaceAll(" ", "\n"));
        return convertView;
    }
}
