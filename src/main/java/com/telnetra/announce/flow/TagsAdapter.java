/*
 * Feeds a FlowTagLayout with one TextView per item, built fresh on each getView call and labelled
 * with the item's String.valueOf form. setTags copies the given items into its own list and
 * notifies observers, which makes a FlowTagLayout rebuild all its tags.
 */
package com.telnetra.announce.flow;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.announce.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: one bordered label per item, showing the item's text.
 */
public class TagsAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Own copy, so later changes to the list passed to setTags do not reach the adapter until
     * setTags is called again.
     */
    private final List<T> tags = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<T> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; every call builds a new view.
        TextView tag = new TextView(context);
        // 6dp in pixels, giving 12dp of padding on the sides and 6dp top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        tag.setPadding(2 * padding, padding, 2 * padding, padding);
        tag.setBackgroundResource(R.drawable.bg_flow_tag);
        // String.valueOf prints "null" for a null item instead of throwing; other items show their
        // toString.
        tag.setText(String.valueOf(tags.get(position)));
        return tag;
    }
}
