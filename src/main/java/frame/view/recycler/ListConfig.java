/*
 * Exposes the list package's ListConfig in this package, with a builder whose overridden setters
 * return this package's types.
 */
package frame.view.recycler;

import android.support.v7.widget.RecyclerView;

import frame.adapter.BaseListAdapter;

/**
 * {@link frame.view.list.ListConfig} under this package's name.
 */
public class ListConfig extends frame.view.list.ListConfig {

    public static class ListConfigBuilder<T> extends frame.view.list.ListConfig.ListConfigBuilder<T> {

        /**
         * Hands the parent builder an instance of this subclass, which is what lets build cast its
         * result.
         */
        public ListConfigBuilder() {
            super(new ListConfig());
        }

        /**
         * Each override narrows the return type so a chain keeps this builder's type.
         */
        @Override
        public ListConfigBuilder<T> setAdapter(BaseListAdapter adapter) { super.setAdapter(adapter); return this; }

        @Override
        public ListConfigBuilder<T> setRecyclerView(RecyclerView view) { super.setRecyclerView(view); return this; }

        @Override
        public ListConfigBuilder<T> setLayoutManager(RecyclerView.LayoutManager lm) { super.setLayoutManager(lm); return this; }

        @Override
        public ListConfig build() {
            return (ListConfig) super.build();
        }
    }
}
