/*
 * Binds a list of evaluations in a RecyclerView, where each row shows the reviewer's avatar, name,
 * time, text, a second time line and a star rating. Holders are created from item_mai_evaluate
 * with whatever click listener is set at creation time, and they report row taps with their
 * adapter position.
 */
package com.telnetra.announce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MaiEvaluateEntity;
import com.telnetra.announce.util.image.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class EvaluateRecyclerAdapter extends RecyclerView.Adapter<EvaluateRecyclerAdapter.EvaluateViewHolder> {

    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created to reach them.
     */
    private EvaluateViewHolder.OnItemClickListener itemClickListener;
    private List<MaiEvaluateEntity.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    public List<MaiEvaluateEntity.DataBean> getItems() {
        return items;
    }

    public void setItems(List<MaiEvaluateEntity.DataBean> items) {
        this.items = items;
    }

    public EvaluateRecyclerAdapter(Context context, List<MaiEvaluateEntity.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public EvaluateRecyclerAdapter.EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_mai_evaluate, parent, false);
        return new EvaluateViewHolder(v, itemClickListener);
    }

    /**
     * Replaces rather than appends. The held list is cleared and refilled in place, so it must be
     * mutable, and then every row is redrawn.
     */
    public void addItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EvaluateRecyclerAdapter.EvaluateViewHolder holder, int position) {

        MaiEvaluateEntity.DataBean bean = items.get(position);
        ImageLoader.loadAvatar(context, bean.getHead_url(), holder.headView);
        holder.nameView.setText(bean.getName());
        holder.timeView.setText(bean.getCreated());
        holder.desView.setText(bean.getContent());
        // The same created value feeds both timeView and this line, with the suffix 约过 appended.
        holder.yueTimeView.setText(bean.getCreated() + "约过");

        // the star value is on a ten-point scale, the rating bar shows five
        float star = Float.parseFloat(bean.getStar()) / 2;
        // Locale.US fixes the decimal separator to a dot, so parseFloat can read the formatted
        // text back under any device locale. One decimal place is kept: a star of 7 becomes 3.5
        // and 8 becomes 4.0. A star string that is not a number makes parseFloat throw.
        DecimalFormat format = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        holder.ratingBar.setRating(Float.parseFloat(format.format(star)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(EvaluateViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's views and forwards taps on the whole row, with getAdapterPosition, to the
     * listener if one was given.
     */
    public static class EvaluateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        ImageView headView;
        TextView nameView;
        TextView timeView;
        TextView desView;
        TextView yueTimeView;
        RatingBar ratingBar;

        public EvaluateViewHolder(View view, OnItemClickListener listener) {
            super(view);
            headView = (ImageView) view.findViewById(R.id.ivHead);
            nameView = (TextView) view.findViewById(R.id.tvName);
            timeView = (TextView) view.findViewById(R.id.tvTime);
            desView = (TextView) view.findViewById(R.id.tvDes);
            yueTimeView = (TextView) view.findViewById(R.id.tvYueTime);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar1);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }

}
