/*
 * Renders each joined announcement as a row with the poster's avatar, name and begin time. The row
 * also shows the title, a budget, a sex requirement, the city and a status tag. The budget is
 * compared as text with "0.00" to pick between a yuan amount and a self-quote label. The tag's
 * text, look and visibility come from the record's app_status. Child views are looked up on every
 * bind of a new or recycled item_my_jion_annoucenment row.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyJionAnnouncementEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class JoinAnnouncementAdapter extends BaseListAdapter<MyJionAnnouncementEntity.DataBean> {

    public JoinAnnouncementAdapter(Activity mActivity, List<MyJionAnnouncementEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when no recycled row exists.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_jion_annoucenment, null);
        }
        MyJionAnnouncementEntity.DataBean dataBean = dataList.get(position);
        ImageView ivHead = (ImageView) mConvertView.findViewById(R.id.ivHead);
        TextView tvName = (TextView) mConvertView.findViewById(R.id.tvName);
        TextView tvTime = (TextView) mConvertView.findViewById(R.id.tvTime);
        TextView tvTitle = (TextView) mConvertView.findViewById(R.id.tvTitle);
        TextView tvBudget = (TextView) mConvertView.findViewById(R.id.tvBudget);
        TextView tvSex = (TextView) mConvertView.findViewById(R.id.tvSex);
        TextView tvCity = (TextView) mConvertView.findViewById(R.id.tvCity);
        TextView tvType = (TextView) mConvertView.findViewById(R.id.tvType);
        // Uses the general loadImage, not loadAvatar, for the head picture.
        ImageLoader.loadImage(context,dataBean.getHead_url(),ivHead);
        tvName.setText(dataBean.getName());
        tvTime.setText(dataBean.getBegin_time());
        tvTitle.setText(dataBean.getTitle());

        // The check is on the exact string "0.00", so "0" or "0.0" still shows as a yuan amount; a
        // match shows 自报价格 (self-quoted price).
        if (!TextUtils.equals(dataBean.getBudget(), "0.00")) {
            tvBudget.setText("¥ " + dataBean.getBudget());
        } else {
            tvBudget.setText("自报价格");
        }
        // The sex value is followed by a fixed suffix meaning one person.
        tvSex.setText(dataBean.getSex() + "（1名）");
        tvCity.setText(dataBean.getCity());
        // Status 0 shows 正在进行 (in progress), status 2 shows 已接到 (taken) on a gray border
        // background, and any other value hides the tag.
        if (dataBean.getApp_status() == 0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("正在进行");
        } else if (dataBean.getApp_status() == 2) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("已接到");
            tvType.setBackgroundResource(R.drawable.shape_gray_border);
        } else {
            tvType.setVisibility(View.GONE);
        }
        return mConvertView;
    }
}
