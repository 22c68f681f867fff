/*
 * Renders each entry of the love list as a row with an avatar loaded through
 * ImageLoader.loadAvatar, a name and a love score. Child views are fetched through
 * ViewHolderUtil.get from a new or recycled item_my_love row.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyLoveListEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolderUtil;

import java.util.List;

public class LoveListAdapter extends BaseListAdapter<MyLoveListEntity.DataBean> {

    public LoveListAdapter(Activity mActivity, List<MyLoveListEntity.DataBean> mDatas) {
        super(mActivity, mDatas);
    }

    @Override
    public View getItemView(int position, View mConvertView, ViewGroup mParent) {
        if (mConvertView == null) {
            // Inflated without a parent only when no recycled row is passed in.
            mConvertView = LayoutInflater.from(context).inflate(R.layout.item_my_love, null);
        }
        MyLoveListEntity.DataBean dataBean = dataList.get(position);
        ImageView ivHead = ViewHolderUtil.get(mConvertView, R.id.ivHead);
        TextView tvName = ViewHolderUtil.get(mConvertView, R.id.tvName);
        // The number view is fetched, but nothing is set on it during binding.
        TextView tvNumber = ViewHolderUtil.get(mConvertView, R.id.tvNumber);
        TextView tvScore = ViewHolderUtil.get(mConvertView, R.id.tvScore);

        ImageLoader.loadAvatar(context, dataBean.getHead_url(), ivHead);
        tvName.setText(dataBean.getName());
        // Appending an empty string turns the love value into text whatever its type, so setText
        // gets a string rather than an int that could be read as a resource id.
        tvScore.setText(dataBean.getLove()+"");
        return mConvertView;
    }
}
