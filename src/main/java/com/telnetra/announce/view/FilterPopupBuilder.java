package com.telnetra.announce.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Builds the drop-down list of filter options shown under a filter bar.
 */
public class FilterPopupBuilder {

    public PopupWindow build(Activity activity, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        // A focusable popup takes the touches and key presses, so the back key closes it.
        PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the list close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Lets a tap outside the list dismiss the popup.
        popup.setOutsideTouchable(true);
        return popup;
    }
}
