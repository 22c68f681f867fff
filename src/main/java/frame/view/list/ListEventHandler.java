package frame.view.list;

import android.support.v7.widget.RecyclerView;

/**
 * Watches the list scroll: when a downward scroll reaches the end it asks the manager for the
 * next page.
 */
public class ListEventHandler extends RecyclerView.OnScrollListener {
    ListViewManager manager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only when scrolling down with no room left below; manager is set by
        // ListViewManager.setConfig.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            manager.loadMore();
        }
    }
}
