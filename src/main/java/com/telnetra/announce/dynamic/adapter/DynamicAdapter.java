package com.telnetra.announce.dynamic.adapter;

import android.content.Context;
import android.view.View;

/**
 * The moment list under the name the artist page uses: another user's moments, a tap on a row
 * told as an item click.
 */
public class DynamicAdapter extends DynamicListAdapter {
    /**
     * The type the artist page passes to the constructor. It is the same value as TYPE_HIS.
     */
    public static final String DYNAMIC_TYPE = TYPE_HIS;

    public DynamicAdapter(Context context, String type) {
        super(context, type);
    }

    /**
     * Only content taps reach the listener, and praise and delete events are dropped. listener
     * must not be null, because a tap calls it without a check.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        setListener(new OnDynamicItemListener() {
            @Override
            public void onPraiseChanged(int position, boolean parised) {
            }

            @Override
            public void onContentClick(View v, int position) {
                listener.onItemClick(v, position);
            }

            @Override
            public void onDeleteClick(View view, int position) {
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Never called from this class, since long presses are not forwarded.
         */
        void onItemLongClick(View view, int position);
    }
}
