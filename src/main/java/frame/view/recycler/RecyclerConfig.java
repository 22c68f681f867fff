/*
 * Exposes the list package's RecyclerConfig in this package; its builder fills an instance of this
 * subclass and adds more spellings for setting the event handler. Overridden setters narrow their
 * return type so chained calls keep this builder's type. Setters and aliases it does not override,
 * such as setItemDecoration, decoration and refreshLayout, return the parent builder type, so a
 * chain that goes through one of them continues with that type.
 */
package frame.view.recycler;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import frame.adapter.BaseListAdapter;
import frame.view.list.ListEmptyView;
import frame.view.list.ListEventHandler;

/**
 * {@link frame.view.list.RecyclerConfig} under this package's name, with the builder spellings
 * its screens use.
 */
public class RecyclerConfig extends frame.view.list.RecyclerConfig {

    public static class RecyclerConfigBuilder<T> extends frame.view.list.RecyclerConfig.RecyclerConfigBuilder<T> {

        public RecyclerConfigBuilder() {
            // Passes this package's RecyclerConfig to the parent, so the config the parent fills
            // is the one build casts back.
            super(new RecyclerConfig());
        }

        @Override
        public RecyclerConfigBuilder<T> setAdapter(BaseListAdapter adapter) { super.setAdapter(adapter); return this; }

        @Override
        public RecyclerConfigBuilder<T> setRecyclerView(RecyclerView view) { super.setRecyclerView(view); return this; }

        @Override
        public RecyclerConfigBuilder<T> setLayoutManager(RecyclerView.LayoutManager lm) { super.setLayoutManager(lm); return this; }

        @Override
        public RecyclerConfigBuilder<T> setRefreshLayout(SwipeRefreshLayout layout) { super.setRefreshLayout(layout); return this; }

        /**
         * Routed to this class's setRefreshLayout so the result keeps this builder's type.
         */
        @Override
        public RecyclerConfigBuilder<T> setPtrFrame(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        @Override
        public RecyclerConfigBuilder<T> setPtrFrameLayout(SwipeRefreshLayout layout) { return setRefreshLayout(layout); }

        @Override
        public RecyclerConfigBuilder<T> setEmptyView(ListEmptyView emptyView) { super.setEmptyView(emptyView); return this; }

        @Override
        public RecyclerConfigBuilder<T> setItemAnimator(RecyclerView.ItemAnimator animator) { super.setItemAnimator(animator); return this; }

        @Override
        public RecyclerConfigBuilder<T> setListEventHandler(ListEventHandler handler) { super.setListEventHandler(handler); return this; }

        /**
         * Four more names for setListEventHandler; each writes the same single field, so whichever
         * runs last wins.
         */
        public RecyclerConfigBuilder<T> setEventHandler(ListEventHandler handler) { return setListEventHandler(handler); }

        public RecyclerConfigBuilder<T> setLoadHelper(ListEventHandler handler) { return setListEventHandler(handler); }

        public RecyclerConfigBuilder<T> setHelper(ListEventHandler handler) { return setListEventHandler(handler); }

        public RecyclerConfigBuilder<T> setStateHandler(ListEventHandler handler) { return setListEventHandler(handler); }

        @Override
        public RecyclerConfigBuilder<T> adapter(BaseListAdapter adapter) { return setAdapter(adapter); }

        @Override
        public RecyclerConfigBuilder<T> recyclerView(RecyclerView view) { return setRecyclerView(view); }

        @Override
        public RecyclerConfigBuilder<T> layoutManager(RecyclerView.LayoutManager lm) { return setLayoutManager(lm); }

        @Override
        public RecyclerConfig build() {
            // The cast holds because the constructor gave the parent an instance of this class.
            return (RecyclerConfig) super.build();
        }
    }
}
