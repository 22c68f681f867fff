/*
 * Fills one row per service with its name, price line and intro, reusing rows inflated from
 * item_mai_serve.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MaiServeEntity;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolder;

import java.util.List;

public class ServeAdapter extends BaseListAdapter<MaiServeEntity.DataBean> {

    public ServeAdapter(Activity activity, List<MaiServeEntity.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {


        // A null convertView is inflated once; recycled rows are simply refilled.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mai_serve, null);
        MaiServeEntity.DataBean bean = list.get(position);

        TextView nameView = ViewHolder.get(convertView, R.id.tvName);
        // The price goes into the view with id tvTime.
        TextView priceView = ViewHolder.get(convertView, R.id.tvTime);
        TextView desView = ViewHolder.get(convertView, R.id.tvDes);

        nameView.setText(bean.getService_name());
        // Built as price, then 元/, then unit, so a price of 50 with unit 次 reads 50元/次.
        priceView.setText(bean.getPrice() + "元/" + bean.getUnit());
        desView.setText(bean.getIntro());

        return convertView;
    }
}
