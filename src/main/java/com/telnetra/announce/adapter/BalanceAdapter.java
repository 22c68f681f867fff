/*
 * Renders each wallet balance record as a row with its action type, detail, value and creation
 * time. Each field is shown as given, with no formatting. Child views are fetched through
 * ViewHolderUtil.get from a new or recycled item_my_wallet_blance row.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyBlanceEntity;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolderUtil;

import java.util.List;

public class BalanceAdapter extends BaseListAdapter<MyBlanceEntity.DataBean> {

    public BalanceAdapter(Activity mActivity, List<MyBlanceEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when there is no recycled row.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet_blance, null);
        }
        MyBlanceEntity.DataBean dataBean = dataList.get(position);
        TextView tvType = ViewHolderUtil.get(mConvertView, R.id.tvType);
        TextView tvDetail = ViewHolderUtil.get(mConvertView, R.id.tvDetail);
        TextView tvPrice = ViewHolderUtil.get(mConvertView, R.id.tvPrice);
        TextView tvTime = ViewHolderUtil.get(mConvertView, R.id.tvTime);
        // All four fields are set on every bind, so a reused row never keeps stale text.
        tvType.setText(dataBean.getAction());
        tvDetail.setText(dataBean.getDetail());
        tvPrice.setText(dataBean.getValue());
        tvTime.setText(dataBean.getCreated());
        return mConvertView;
    }
}
