package com.telnetra.library.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a child of a row view by id, keeping the found children in the row's tag.
 */
public class ViewHolder {

    /**
     * The row's tag must be unset or this SparseArray. Any other tag makes the cast fail.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> views = (SparseArray<View>) view.getTag();
        if (views == null) {
            views = new SparseArray<>();
            view.setTag(views);
        }
        View child = views.get(id);
        // A child that is not found is looked up again on the next call.
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T findView(View view, int id) {
        return get(view, id);
    }
}
