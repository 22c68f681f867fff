/*
 * Fills one list row per city entry by reusing or inflating the same item_province row that
 * AreaAdapter uses, setting tvName to the entry's city name. The list and context come from
 * BaseListAdapter.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.CityEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityEntity.DataBean> {

    public CityAdapter(Activity activity, List<CityEntity.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled row is kept and just has its text
        // overwritten.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_province, null);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(list.get(position).getCity());

        return convertView;
    }
}
