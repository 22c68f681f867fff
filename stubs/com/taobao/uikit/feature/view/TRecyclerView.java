// Replacement for Taobao uikit's TRecyclerView, written for this project (not the original library):
// a RecyclerView that shows header views above the adapter's items and reports item clicks.
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(TRecyclerView parent, View view, int position, long id);
    }

    /** Header view i has view type HEADER_TYPE + i. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private HeaderAdapter headerAdapter;

    public TRecyclerView(Context context) {
        super(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (headerAdapter != null) headerAdapter.notifyItemInserted(headers.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The adapter's items follow the headers; positions handed to the listener are the adapter's own. */
    @Override
    public void setAdapter(Adapter adapter) {
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                public void onChanged() { notifyDataSetChanged(); }
                public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + headers.size(), count); }
                public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + headers.size(), count); }
                public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + headers.size(), count); }
                public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headers.size() ? HEADER_TYPE + position : inner.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < HEADER_TYPE + headers.size()) return new ViewHolder(headers.get(viewType - HEADER_TYPE)) {};
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final ViewHolder holder, int position) {
            if (position < headers.size()) return;
            inner.onBindViewHolder(holder, position - headers.size());
            if (onItemClickListener != null) holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - headers.size();
                    if (p >= 0) onItemClickListener.onItemClick(TRecyclerView.this, v, p, inner.getItemId(p));
                }
            });
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
