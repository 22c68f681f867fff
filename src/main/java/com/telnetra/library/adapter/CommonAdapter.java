/*
 * Same adapter as BaseListAdapter under another name. Subclasses still implement getItemView.
 */
package com.telnetra.library.adapter;

import android.app.Activity;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseListAdapter<T> {

    public CommonAdapter(Activity context, List<T> list) {
        super(context, list);
    }
}
