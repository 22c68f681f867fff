/*
 * Shows each province bean as a single-text row from item_province, inflating a row only when
 * BaseListAdapter passes none to reuse; each call only replaces the tvName text with the bean's
 * province.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.ProvinceEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class ProvinceAdapter extends BaseListAdapter<ProvinceEntity.DataBean> {

    public ProvinceAdapter(Activity act, List<ProvinceEntity.DataBean> list) {
        super(act, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_province, null);
        }
        TextView addressText = (TextView) convertView.findViewById(R.id.tvName);
        addressText.setText(list.get(position).getProvince());

        return convertView;
    }
}
