/*
 * One list is stored under three field names and one activity under two, all set once in the
 * constructor. getCount, getItem and the data methods read only list. Child click listeners are
 * kept by view id, and getView wires each registered id found in the row the subclass returns. A
 * registration therefore reaches only rows bound afterwards, which is why adding one calls
 * notifyDataSetChanged. The data helpers change the list the caller passed in, in place, and then
 * refresh.
 */
package com.telnetra.library.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of T. Subclasses build rows in getItemView. Clicks on a child view
 * of a row (by id) go to the listener registered for that id, with the row position and item.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Same shape as OnItemChildClickListener. setOnItemChildClickListener adapts one to this.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, View convertView, Integer position, Object item);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, View convertView, Integer position, Object item);
    }

    /** The activity given to the constructor, under both names. */
    protected Activity context;
    protected Activity activity;
    /** The list given to the constructor, under each name subclasses use. */
    protected List<T> list;
    /**
     * These are the same object as list. Reassigning one field later does not update the others.
     */
    protected List<T> dataList;
    protected List<T> items;
    /**
     * Keyed by child view id. A second registration for the same id replaces the first.
     */
    private final SparseArray<OnViewClickListener> viewClickListeners = new SparseArray<>();

    public BaseListAdapter(Activity context, List<T> list) {
        this.context = context;
        this.activity = context;
        this.list = list;
        this.dataList = list;
        this.items = list;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The subclass may reuse convertView. Listeners are set again on every call, replacing
        // those from the row's earlier position, so a recycled row reports its current position.
        final View row = getItemView(position, convertView, parent);
        for (int i = 0; i < viewClickListeners.size(); i++) {
            final OnViewClickListener listener = viewClickListeners.valueAt(i);
            View child = row.findViewById(viewClickListeners.keyAt(i));
            // Rows without the id are skipped, so ids present in only some row layouts can still
            // be registered.
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getItem runs at click time, using the position captured when the row was
                        // bound.
                        listener.onViewClick(v, row, position, getItem(position));
                    }
                });
            }
        }
        return row;
    }

    public void addViewClickListener(int id, OnViewClickListener listener) {
        viewClickListeners.put(id, listener);
        // Rebinds the rows already on screen so they get the new listener.
        notifyDataSetChanged();
    }

    public void setOnViewClickListener(int id, OnViewClickListener listener) {
        addViewClickListener(id, listener);
    }

    public void setOnItemChildClickListener(int id, final OnItemChildClickListener listener) {
        // Wrapping puts this listener in the same id slot, so setting either kind for an id
        // replaces the other.
        addViewClickListener(id, new OnViewClickListener() {
            @Override
            public void onViewClick(View view, View convertView, Integer position, Object item) {
                listener.onItemChildClick(view, convertView, position, item);
            }
        });
    }

    public List<T> getData() {
        return list;
    }

    public List<T> getDataList() {
        return list;
    }

    public List<T> getList() {
        return list;
    }

    public void addData(List<T> data) {
        // Appends to the list object given to the constructor.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        addData(data);
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearData();
    }
}
