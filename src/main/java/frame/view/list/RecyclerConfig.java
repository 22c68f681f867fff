/*
 * Holds the parts one list manager works with: the adapter, recycler view and layout manager, plus
 * the optional refresh layout, empty view, decoration, animator and event handler.
 * RecyclerConfigBuilder fills a single config instance in place. Every setter writes one field and
 * returns the builder so calls chain, and the other spellings only forward to those setters. build
 * hands back that same instance, not a copy, so later setter calls on the builder still change a
 * config already built.
 */
package frame.view.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import frame.adapter.BaseListAdapter;

/**
 * What a {@link ListViewManager} drives: the recycler view, its adapter and layout manager, and
 * optionally the refresh layout, empty view, decoration, animator and scroll handler.
 */
public class RecyclerConfig {
    BaseListAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;
    ListEmptyView emptyView;
    RecyclerView.ItemDecoration decoration;
    RecyclerView.ItemAnimator animator;
    /**
     * Starts as a fresh handler, so a config built without setListEventHandler still has one;
     * passing null to that setter replaces it with null.
     */
    ListEventHandler handler = new ListEventHandler();

    /** The rows now shown. */
    public List getData() {
        // Reads straight from the adapter, so the adapter must be set before this is called; a
        // config without one fails here.
        return adapter.getDataList();
    }

    public static class RecyclerConfigBuilder<T> {
        private final RecyclerConfig config;

        public RecyclerConfigBuilder() {
            this(new RecyclerConfig());
        }

        /**
         * Lets a subclass builder pass in its own config subclass, so that its build can cast the
         * returned instance to that type.
         */
        protected RecyclerConfigBuilder(RecyclerConfig config) {
            this.config = config;
        }

        public RecyclerConfigBuilder<T> setAdapter(BaseListAdapter adapter) {
            config.adapter = adapter;
            return this;
        }

        public RecyclerConfigBuilder<T> setRecyclerView(RecyclerView recyclerView) {
            config.recyclerView = recyclerView;
            return this;
        }

        public RecyclerConfigBuilder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            config.layoutManager = layoutManager;
            return this;
        }

        public RecyclerConfigBuilder<T> setRefreshLayout(SwipeRefreshLayout refreshLayout) {
            config.refreshLayout = refreshLayout;
            return this;
        }

        public RecyclerConfigBuilder<T> setEmptyView(ListEmptyView emptyView) {
            config.emptyView = emptyView;
            return this;
        }

        public RecyclerConfigBuilder<T> setItemDecoration(RecyclerView.ItemDecoration decoration) {
            config.decoration = decoration;
            return this;
        }

        public RecyclerConfigBuilder<T> setItemAnimator(RecyclerView.ItemAnimator animator) {
            config.animator = animator;
            return this;
        }

        public RecyclerConfigBuilder<T> setListEventHandler(ListEventHandler handler) {
            config.handler = handler;
            return this;
        }

        /**
         * These aliases reach the main setters through dynamic dispatch, so a subclass that
         * overrides a setter also changes what its aliases do.
         */
        public RecyclerConfigBuilder<T> setPtrFrame(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        public RecyclerConfigBuilder<T> setPtrFrameLayout(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        public RecyclerConfigBuilder<T> setStateContainer(ListEventHandler handler) { return setListEventHandler(handler); }

        public RecyclerConfigBuilder<T> setOptions(ListEventHandler handler) { return setListEventHandler(handler); }

        public RecyclerConfigBuilder<T> setStyle(ListEventHandler handler) { return setListEventHandler(handler); }

        public RecyclerConfigBuilder<T> adapter(BaseListAdapter adapter) { return setAdapter(adapter); }

        public RecyclerConfigBuilder<T> recyclerView(RecyclerView view) { return setRecyclerView(view); }

        public RecyclerConfigBuilder<T> layoutManager(RecyclerView.LayoutManager lm) { return setLayoutManager(lm); }

        public RecyclerConfigBuilder<T> decoration(RecyclerView.ItemDecoration d) { return setItemDecoration(d); }

        public RecyclerConfigBuilder<T> refreshLayout(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        /**
         * Nothing is checked here: fields never set stay null and the handler keeps its default.
         */
        public RecyclerConfig build() {
            return config;
        }
    }
}
