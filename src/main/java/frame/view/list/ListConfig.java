/*
 * Narrows the return types of RecyclerConfigBuilder's setters to ListConfigBuilder, so chained
 * calls keep access to setCallback, and build() returns a ListConfig. The default constructor
 * hands the parent a new ListConfig. setPtrFrame, setPtrFrameLayout and the short-named setters
 * forward to the main setters.
 */
package frame.view.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import frame.adapter.BaseListAdapter;

/**
 * The {@link RecyclerConfig} of a {@link ListController}; its builder takes the list callback.
 */
public class ListConfig extends RecyclerConfig {

    public static class ListConfigBuilder<T> extends RecyclerConfig.RecyclerConfigBuilder<T> {

        public ListConfigBuilder() {
            this(new ListConfig());
        }

        /**
         * Protected so a subclass builder can pass up its own ListConfig subclass.
         */
        protected ListConfigBuilder(ListConfig config) {
            super(config);
        }

        @Override
        public ListConfigBuilder<T> setAdapter(BaseListAdapter adapter) { super.setAdapter(adapter); return this; }

        @Override
        public ListConfigBuilder<T> setRecyclerView(RecyclerView view) { super.setRecyclerView(view); return this; }

        @Override
        public ListConfigBuilder<T> setLayoutManager(RecyclerView.LayoutManager lm) { super.setLayoutManager(lm); return this; }

        @Override
        public ListConfigBuilder<T> setRefreshLayout(SwipeRefreshLayout layout) { super.setRefreshLayout(layout); return this; }

        @Override
        public ListConfigBuilder<T> setPtrFrame(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        @Override
        public ListConfigBuilder<T> setPtrFrameLayout(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        /**
         * Not an override; it hands the handler to the parent's setListEventHandler, so a
         * ListCallback, ListOptions or ListStyle can be given here.
         */
        public ListConfigBuilder<T> setCallback(ListEventHandler callback) { super.setListEventHandler(callback); return this; }

        @Override
        public ListConfigBuilder<T> adapter(BaseListAdapter adapter) { return setAdapter(adapter); }

        @Override
        public ListConfigBuilder<T> recyclerView(RecyclerView view) { return setRecyclerView(view); }

        @Override
        public ListConfigBuilder<T> layoutManager(RecyclerView.LayoutManager lm) { return setLayoutManager(lm); }

        @Override
        public ListConfig build() {
            // The cast relies on each constructor here passing a ListConfig to the parent.
            return (ListConfig) super.build();
        }
    }
}
