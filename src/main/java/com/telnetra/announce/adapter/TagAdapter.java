/*
 * Shows tag names in a list and colors each one by its selection state: orange when isSelect is
 * true, gray_hint_font otherwise.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.TagEntity;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolder;

import java.util.List;

public class TagAdapter extends BaseListAdapter<TagEntity> {


    public TagAdapter(Activity activity, List<TagEntity> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        ((TextView) ViewHolder.get(convertView, R.id.tvName)).setText(list.get(position).getName());
        // Both branches set a color, so a recycled row never keeps the color of the tag it showed
        // before. A change to a tag's select flag shows up the next time getItemView runs for that
        // row.
        if (list.get(position).isSelect())
            ((TextView) ViewHolder.get(convertView, R.id.tvName)).setTextColor(context.getResources().getColor(R.color.orange));
        else
            ((TextView) ViewHolder.get(convertView, R.id.tvName)).setTextColor(context.getResources().getColor(R.color.gray_hint_font));
        return convertView;
    }
}
