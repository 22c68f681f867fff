/*
 * Shows each service bean's name as a single-text row, reusing the item_province layout and its
 * tvName view; a reused row only has that text replaced.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.ServiceEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class ServiceAdapter extends BaseListAdapter<ServiceEntity.DataBean> {

    public ServiceAdapter(Activity act, List<ServiceEntity.DataBean> list) {
        super(act, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_province, null);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.tvName);
        nameText.setText(list.get(position).getName());

        return convertView;
    }
}
