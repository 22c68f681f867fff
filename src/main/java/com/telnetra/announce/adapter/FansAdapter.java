/*
 * Renders each fan as a row with an avatar loaded through ImageLoader.loadAvatar, a name and a sex
 * icon. It reads the same record type as the followed-users list but uses the item_my_fans layout.
 * Views are fetched through ViewHolderUtil.get from a new or recycled row.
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

public class FansAdapter extends BaseListAdapter<MyAttentionEntity.DataBean> {

    public FansAdapter(Activity mActivity, List<MyAttentionEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when no recycled row is passed in.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_fans, null);
        }
        MyAttentionEntity.DataBean dataBean = dataList.get(position);
        ImageView ivHead = ViewHolderUtil.get(mConvertView, R.id.ivHead);
        TextView tvName = ViewHolderUtil.get(mConvertView, R.id.tvName);
        // The state view is fetched, but nothing is set on it during binding.
        TextView tvState = ViewHolderUtil.get(mConvertView, R.id.tvState);
        ImageView ivSex = ViewHolderUtil.get(mConvertView, R.id.ivSex);

        tvName.setText(dataBean.getName());
        ImageLoader.loadAvatar(context, dataBean.getHead_url(), ivHead);
        // The sex icon changes only for an exact 男 (male) or 女 (female) match; null or any other
        // value keeps the icon the reused row had.
        if (TextUtils.equals(dataBean.getSex(), "男")) {
            ivSex.setImageResource(R.mipmap.nan);
        } else if (TextUtils.equals(dataBean.getSex(), "女")) {
            ivSex.setImageResource(R.mipmap.nv);
        }

        return mConvertView;
    }
}
