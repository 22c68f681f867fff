package frame.view.list;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import frame.adapter.BaseListAdapter;

/**
 * Drives a paged RecyclerView from a {@link RecyclerConfig}: pull to refresh asks for page 1,
 * scrolling to the end asks for the next page, and the rows that come back go into the adapter.
 * A row list answers the request that is pending: after a refresh it replaces the rows, after a
 * load more it is appended.
 */
public class ListViewManager {
    /**
     * What the next delivered rows answer: nothing, a refresh or a load more.
     */
    private static final int NONE = 0, REFRESH = 1, LOAD_MORE = 2;

    private RecyclerConfig config;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private StateListener stateListener;
    /**
     * Refresh sets page to 1; each load more adds 1 before calling its listener.
     */
    private int page = 1;
    private int pending = NONE;
    private boolean hasMore = true;
    private boolean loadMoreEnabled = true;

    /** Puts the recycler view together: layout manager, decorations, animator, adapter, listeners. */
    public void setConfig(RecyclerConfig config) {
        this.config = config;
        // recyclerView, layoutManager, adapter and handler must be set; decoration, emptyView,
        // animator and refreshLayout may be null.
        RecyclerView view = config.recyclerView;
        view.setLayoutManager(config.layoutManager);
        if (config.decoration != null) view.addItemDecoration(config.decoration);
        if (config.emptyView != null) view.addItemDecoration(config.emptyView);
        if (config.animator != null) view.setItemAnimator(config.animator);
        view.setAdapter(config.adapter);
        // The handler needs this manager before it is added as scroll listener, since it calls
        // loadMore.
        config.handler.manager = this;
        view.addOnScrollListener(config.handler);
        // A swipe goes through refresh, the same as calling it directly.
        if (config.refreshLayout != null) config.refreshLayout.setOnRefreshListener(this::refresh);
    }

    /** Starts over at page 1 with more pages possible. */
    public void init() {
        page = 1;
        pending = NONE;
        hasMore = true;
    }

    public void init(RecyclerConfig config) {
        // State is reset before wiring; setConfig alone does not reset page or pending.
        init();
        setConfig(config);
    }

    public void initialize() { init(); }

    public void initPullMode() { init(); }

    public RecyclerConfig getConfig() {
        return config;
    }

    public BaseListAdapter getAdapter() {
        return config.adapter;
    }

    public BaseListAdapter getDataSource() { return getAdapter(); }

    /** Pull to refresh: back to page 1, then the refresh listener loads it. */
    public void refresh() {
        setRefresh(true);
        if (refreshListener != null) {
            refreshListener.onRefreshStart();
            refreshListener.onRefreshBegin();
            refreshListener.onRefresh();
        }
    }

    /** Marks the next rows as page 1 of a refresh, which replace the list. */
    public void setRefresh(boolean refresh) {
        pending = refresh ? REFRESH : NONE;
        if (refresh) {
            page = 1;
            hasMore = true;
        }
    }

    /** The end of the list was reached: asks for the next page if there may be one. */
    void loadMore() {
        // Skipped while a refresh is pending, so refresh rows are not taken as a later page.
        if (!loadMoreEnabled || !hasMore || loadMoreListener == null || pending == REFRESH) return;
        pending = LOAD_MORE;
        // page is raised before the listener runs, so it can read the page to load: 1 becomes 2 on
        // the first load more.
        page++;
        loadMoreListener.onLoadMoreStart();
        loadMoreListener.onLoadBegin();
        loadMoreListener.onLoadMore();
    }

    /** Rows to show: they replace the list unless a load more is pending. */
    public void setData(List list) {
        // With nothing pending, setData replaces the list.
        deliver(list, pending != LOAD_MORE);
    }

    /** Rows of a page: they are appended unless a refresh is pending. */
    public void addData(List list) {
        // With nothing pending, addData appends.
        deliver(list, pending == REFRESH);
    }

    public void setItems(List list) { setData(list); }

    public void addItems(List list) { addData(list); }

    public void setPageData(List list) { addData(list); }

    public void onDataLoaded(List list) { addData(list); }

    /** A null list means the load failed; an empty one means there are no more pages. */
    private void deliver(List list, boolean replace) {
        // pending is cleared before any callback, so a listener may start the next request.
        int done = pending;
        pending = NONE;
        if (config.refreshLayout != null) config.refreshLayout.setRefreshing(false);
        // On failure the rows and hasMore stay as they were.
        if (list == null) {
            if (done == REFRESH && refreshListener != null) refreshListener.onRefreshFailed();
            if (done == LOAD_MORE && loadMoreListener != null) loadMoreListener.onLoadError();
            if (stateListener != null) stateListener.onError();
            return;
        }
        List data = config.adapter.getDataList();
        if (replace) data.clear();
        data.addAll(list);
        // An empty page ends paging until the next refresh or setHasMore(true).
        hasMore = !list.isEmpty();
        config.adapter.notifyDataSetChanged();
        // From the first delivery on, the empty text may show.
        if (config.emptyView != null) config.emptyView.shown = true;
        if (done == REFRESH && refreshListener != null) {
            refreshListener.onRefreshComplete();
            refreshListener.onRefreshFinished();
            refreshListener.onRefreshFinish();
            refreshListener.onRefreshEnd();
        }
        if (done == LOAD_MORE && loadMoreListener != null) {
            loadMoreListener.onLoadMoreComplete();
            loadMoreListener.onLoadMoreFinished();
            loadMoreListener.onLoadMoreFinish();
            loadMoreListener.onLoadMoreEnd();
            loadMoreListener.onLoadEnd();
        }
        if (stateListener != null) {
            if (done == REFRESH) stateListener.onRefreshComplete();
            if (done == LOAD_MORE) stateListener.onLoadComplete();
            // onEmpty comes after the success callbacks and looks at the whole list, not this
            // page.
            if (data.isEmpty()) stateListener.onEmpty();
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void enableLoadMore() { setLoadMoreEnabled(true); }

    public void setEnabled(boolean enabled) { setLoadMoreEnabled(enabled); }

    /** Fixed (local) rows are set by the screen only and never paged. */
    public void setFixedData(boolean fixed) { setLoadMoreEnabled(!fixed); }

    public void setLocalMode(boolean local) { setFixedData(local); }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshListener(OnRefreshListener listener) { setOnRefreshListener(listener); }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) { setOnLoadMoreListener(listener); }

    public void setOnLoadListener(OnLoadListener listener) { setOnLoadMoreListener(listener); }

    /**
     * Refresh and load more go to one listener; the optional callbacks keep their empty defaults.
     */
    public void setPageListener(PageListener listener) {
        setOnRefreshListener(listener::onRefresh);
        setOnLoadMoreListener(listener::onLoadMore);
    }

    public void setPageListener(OnPageListener listener) {
        setOnRefreshListener(listener::refresh);
        setOnLoadMoreListener(listener::loadMore);
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    /** The callback hears of a refresh by page number; a pull resets its list. */
    public void setListCallback(final ListCallback callback) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is 1 here, since refresh resets it before calling onRefresh.
                callback.onRefreshBegin(page);
                callback.onReset();
            }

            @Override
            public void onRefreshEnd() {
                // page is still 1: loadMore does not run while the refresh is pending.
                callback.onRefreshEnd(page);
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh();

        default void onRefreshStart() {}

        default void onRefreshBegin() {}

        default void onRefreshComplete() {}

        default void onRefreshFinished() {}

        default void onRefreshFinish() {}

        default void onRefreshEnd() {}

        default void onRefreshFailed() {}
    }

    public interface RefreshListener extends OnRefreshListener {}

    public interface OnLoadMoreListener {
        void onLoadMore();

        default void onLoadMoreStart() {}

        default void onLoadBegin() {}

        default void onLoadMoreComplete() {}

        default void onLoadMoreFinished() {}

        default void onLoadMoreFinish() {}

        default void onLoadMoreEnd() {}

        default void onLoadEnd() {}

        default void onLoadError() {}
    }

    public interface LoadMoreListener extends OnLoadMoreListener {}

    /**
     * onLoadMore has a default here, so implementations override only the callbacks they need.
     */
    public interface OnLoadListener extends OnLoadMoreListener {
        default void onLoadMore() {}
    }

    public interface PageListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnPageListener {
        void refresh();

        void loadMore();
    }

    /**
     * Told after the refresh or load more listener, within the same deliver call.
     */
    public interface StateListener {
        default void onRefreshComplete() {}

        default void onLoadComplete() {}

        default void onEmpty() {}

        default void onError() {}
    }

    public interface OnStateListener extends StateListener {}

    public interface ListCallback {
        void onRefreshBegin(int page);

        void onRefreshEnd(int page);

        void onReset();
    }
}
