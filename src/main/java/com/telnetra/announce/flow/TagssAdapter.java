package com.telnetra.announce.flow;

import android.content.Context;

import java.util.List;

/**
 * TagsAdapter whose items are set through setItems.
 */
public class TagssAdapter<T> extends TagsAdapter<T> {

    public TagssAdapter(Context context) {
        super(context);
    }

    /**
     * Same as setTags: it copies the items and notifies observers.
     */
    public void setItems(List<T> items) {
        setTags(items);
    }
}
