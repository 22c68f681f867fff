package frame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of rows. Subclasses create and bind the holders; the list
 * managers fill the list.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Starts empty and never replaced here; callers change it in place and then call refresh.
     */
    protected List<T> dataList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        // The live list, not a copy; getList, getData and getItems return the same list.
        return dataList;
    }

    public List<T> getList() { return dataList; }

    public List<T> getData() { return dataList; }

    public List<T> getItems() { return dataList; }

    /** Redraws every row after the list was changed in place. */
    public void refresh() {
        // Rebinds every row, with no per-item animations.
        notifyDataSetChanged();
    }

    public void notifyDataChanged() { refresh(); }

    public void notifyChanged() { refresh(); }
}
