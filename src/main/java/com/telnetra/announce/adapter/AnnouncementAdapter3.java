/*
 * Renders each announcement record into an item_my_annoucement row with title, name, creation
 * time, city and a price prefixed with the yuan sign. The record's numeric status then decides
 * which of four views show. Status 0 shows the refund-request and finish actions. Statuses 1, 2, 3
 * and 5 show only a fixed state label, and status 4 shows only the evaluate view. A recycled row
 * comes in as mConvertView and its child views are looked up again on every bind.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyAnnouncementEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class AnnouncementAdapter3 extends BaseListAdapter<MyAnnouncementEntity.DataBean> {

    public AnnouncementAdapter3(Activity mActivity, List<MyAnnouncementEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when the list has no recycled row to reuse.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_annoucement, null);
        }
        // dataList and context come from BaseListAdapter; position indexes straight into the list.
        MyAnnouncementEntity.DataBean dataBean = dataList.get(position);
        TextView tvTitle = (TextView) mConvertView.findViewById(R.id.tvTitle);
        TextView tvMaiName = (TextView) mConvertView.findViewById(R.id.tvMaiName);
        TextView tvTime = (TextView) mConvertView.findViewById(R.id.tvTime);
        TextView tvCity = (TextView) mConvertView.findViewById(R.id.tvCity);
        TextView tvBudget = (TextView) mConvertView.findViewById(R.id.tvBudget);
        TextView tvApplyRefund = (TextView) mConvertView.findViewById(R.id.tvApplyRefund);
        TextView tvState = (TextView) mConvertView.findViewById(R.id.tvState);
        TextView tvFinish = (TextView) mConvertView.findViewById(R.id.tvFinish);
        TextView tvPingjia = (TextView) mConvertView.findViewById(R.id.tvPingjia);

        tvTitle.setText(dataBean.getTitle());
        tvMaiName.setText(dataBean.getName());
        tvTime.setText(dataBean.getCreated());
        tvCity.setText(dataBean.getCity());
        // The price is concatenated as-is after the currency sign, with no formatting.
        tvBudget.setText("¥ " + dataBean.getPrice());
        // Each matched branch sets the visibility of all four status views, so a recycled row
        // carries nothing over from its last status; a status outside 0–5 matches no branch and
        // leaves them as they were.
        if (dataBean.getStatus() == 0) {
            tvApplyRefund.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.VISIBLE);
            tvPingjia.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("退款中");
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);

        } else if (dataBean.getStatus() == 2) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已拒绝");
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 3) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("退款成功");
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 4) {
            // The state label is hidden here, so its old text from a recycled row is never seen.
            tvPingjia.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 5) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已评价");
            tvPingjia.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
        }
        return mConvertView;
    }
}
