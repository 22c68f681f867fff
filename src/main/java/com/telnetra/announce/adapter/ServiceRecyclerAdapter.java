/*
 * Lists services in a RecyclerView starting from the eighth entry. getItemCount reports seven
 * fewer items than the list holds and onBindViewHolder reads seven places ahead, so both must keep
 * the same offset. Each row shows the service name, and taps go to the listener with the adapter
 * position.
 */
package com.telnetra.announce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.ServiceEntity;

import java.util.List;

public class ServiceRecyclerAdapter extends RecyclerView.Adapter<ServiceRecyclerAdapter.ServiceViewHolder> {

    /**
     * Given to holders when they are created, so it has to be set before rows appear to reach
     * them.
     */
    private ServiceViewHolder.OnItemClickListener itemClickListener;
    private List<ServiceEntity.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    public List<ServiceEntity.DataBean> getItems() {
        return items;
    }

    public void setItems(List<ServiceEntity.DataBean> items) {
        this.items = items;
    }

    public ServiceRecyclerAdapter(Context context, List<ServiceEntity.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public ServiceRecyclerAdapter.ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_service, parent, false);
        return new ServiceViewHolder(v, itemClickListener);
    }

    /**
     * Replaces the contents in place, so the held list must be mutable. After a refill with ten
     * services, three rows show, bound to entries 7, 8 and 9.
     */
    public void addItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list and redraws, which leaves a count of zero.
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ServiceRecyclerAdapter.ServiceViewHolder holder, int position) {

        // the first seven services are not shown in this list
        ServiceEntity.DataBean bean = items.get(position + 7);
        holder.nameView.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // With seven or fewer items this count is zero.
        return Math.max(0, items.size() - 7);
    }

    public void setOnItemClickListener(ServiceViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;

        private OnItemClickListener listener;

        public ServiceViewHolder(View view, OnItemClickListener listener) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tvName);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position given here is the row position, not the list index. The matching
                // service is items.get(position + 7), so row 0 is the eighth service.
                listener.onItemClick(v, getAdapterPosition());
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }

}
