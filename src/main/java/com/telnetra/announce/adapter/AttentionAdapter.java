/*
 * Renders each followed user as a row with an avatar loaded through ImageLoader.loadAvatar, a name
 * and a sex icon. Child views are fetched through ViewHolderUtil.get from a new or recycled
 * item_my_attention row.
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
import com.telnetra.announce.entity.MyAttentionEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolderUtil;

import java.util.List;

public class AttentionAdapter extends BaseListAdapter<MyAttentionEntity.DataBean> {

    public AttentionAdapter(Activity mActivity, List<MyAttentionEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when no recycled row is supplied.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_attention, null);
        }
        MyAttentionEntity.DataBean dataBean = dataList.get(position);
        ImageView ivHead = ViewHolderUtil.get(mConvertView, R.id.ivHead);
        TextView tvName = ViewHolderUtil.get(mConvertView, R.id.tvName);
        ImageView ivSex = ViewHolderUtil.get(mConvertView, R.id.ivSex);

        tvName.setText(dataBean.getName());
        // The avatar goes through loadAvatar, not the general loadImage used for photos elsewhere.
        ImageLoader.loadAvatar(context, dataBean.getHead_url(), ivHead);
        // An exact string match on 男 (male) or 女 (female) picks the icon; TextUtils.equals treats
        // null as unequal, so null or any other value leaves the icon the row already had.
        if (TextUtils.equals(dataBean.getSex(), "男")) {
            ivSex.setImageResource(R.mipmap.nan);
        } else if (TextUtils.equals(dataBean.getSex(), "女")) {
            ivSex.setImageResource(R.mipmap.nv);
        }

        return mConvertView;
    }
}
