/*
 * Renders each friend request as a row with an avatar, a name and either the agree and refuse
 * actions or a result label. The status picks one of three layouts: 0 pending, 1 accepted, and any
 * other value refused. Because the final else catches every remaining status, each bind sets all
 * three status views. Child views are fetched through ViewHolderUtil.get from a new or recycled
 * item_my_new_friend row.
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
import com.telnetra.announce.entity.MyNewFriendEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolderUtil;

import java.util.List;

public class NewFriendAdapter extends BaseListAdapter<MyNewFriendEntity.DataBean> {

    public NewFriendAdapter(Activity mActivity, List<MyNewFriendEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when no recycled row exists.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_new_friend, null);
        }
        ImageView ivHead = ViewHolderUtil.get(mConvertView, R.id.ivHead);
        TextView tvName = ViewHolderUtil.get(mConvertView, R.id.tvName);
        TextView tvState = ViewHolderUtil.get(mConvertView, R.id.tvState);
        TextView tvAgree = ViewHolderUtil.get(mConvertView, R.id.tvAgree);
        TextView tvRefuse = ViewHolderUtil.get(mConvertView, R.id.tvRefuse);

        MyNewFriendEntity.DataBean dataBean = dataList.get(position);
        // An empty head URL skips loading and clears the image, so a recycled row drops the previous avatar.
        if (!TextUtils.isEmpty(dataBean.getHead_url())) {
            ImageLoader.loadAvatar(context, dataBean.getHead_url(), ivHead);
        } else {
            ivHead.setImageDrawable(null);
        }
        tvName.setText(dataBean.getName());
        // Status 0 is the pending case: the label is hidden and both action views are shown.
        if (dataBean.getStatus() == 0) {
            tvState.setVisibility(View.GONE);
            tvAgree.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatus() == 1) {
            // Status 1 shows 已同意 (agreed) and hides both actions.
            tvState.setText("已同意");
            tvState.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
        } else {
            // Every status other than 0 or 1, including negatives, shows 已拒绝 (refused).
            tvState.setText("已拒绝");
            tvState.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
        }


        return mConvertView;
    }
}
