/*
 * Shows one row per ScreenEntity, inflated from item_dialog_select, with the entry's name in
 * tvType.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.ScreenEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.ArrayList;

public class ScreenAdapter extends BaseListAdapter<ScreenEntity> {

    public ScreenAdapter(Activity activity, ArrayList<ScreenEntity> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each row that
        // comes into view pays for a full inflate.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_select, null);
        ((TextView) convertView.findViewById(R.id.tvType)).setText(list.get(position).getName());
        return convertView;
    }
}
