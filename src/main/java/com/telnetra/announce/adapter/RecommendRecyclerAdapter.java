/*
 * Binds the same recommendation rows as a RecyclerView adapter. onCreateViewHolder inflates
 * item_recommend into a RecommendViewHolder that looks its views up once, and onBindViewHolder
 * casts the holder and fills it in bindViewHolder. The row-click listener is handed to each holder
 * when it is created, so setOnItemClickListener must run before rows are created for all of them
 * to report clicks, whereas the button's listener is set on each bind. replaceItems and clearItems
 * change the list in place and notify the view.
 */
package com.telnetra.announce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.RecommendEntity;
import com.telnetra.announce.home.HomeYueTaActivity;
import com.telnetra.announce.util.image.ImageLoaderUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class RecommendRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RecommendEntity.DataBean> items;
    private RecommendViewHolder.OnItemClickListener listener;


    public List<RecommendEntity.DataBean> getItems() {
        return items;
    }

    public void setItems(List<RecommendEntity.DataBean> items) {
        // Only the reference is swapped and no notify is sent, so the caller must refresh the
        // adapter afterwards.
        this.items = items;
    }

    public RecommendRecyclerAdapter(Context context, List<RecommendEntity.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public RecommendViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view, listener);
    }

    public void replaceItems(List items) {
        // Clears and refills the list held since construction, so the caller's original list
        // object changes too; passing that same list empties it before addAll, leaving nothing to
        // copy.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void bindViewHolder(RecommendViewHolder holder, int position) {
        final RecommendEntity.DataBean bean = items.get(position);
        holder.nameText.setText(bean.getName());
        ImageLoaderUtil.displayImage(context, bean.getHead_url(), holder.headView);
        // With no photo the load is skipped and the image cleared, so a recycled holder drops the
        // previous item's background.
        if (!TextUtils.isEmpty(bean.getPhoto_url()))
            ImageLoaderUtil.displayImage(context, bean.getPhoto_url(), holder.bgImageView);
        else
            holder.bgImageView.setImageDrawable(null);

        // Unlike the other fields, the sex icon is set only for the two exact strings, so a
        // recycled holder otherwise keeps its previous icon.
        if (TextUtils.equals(bean.getSex(), "男")) {
            holder.sexView.setImageResource(R.mipmap.nan);
        } else if (TextUtils.equals(bean.getSex(), "女")) {
            holder.sexView.setImageResource(R.mipmap.nv);

        }

        // Same halving and one-decimal rounding as the list adapter, e.g. star "10" gives 5.0.
        float fValue = Float.parseFloat((bean.getStar())) / 2;
        // US symbols keep the dot separator so the parse back into a float succeeds in any device
        // locale.
        DecimalFormat fnum = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        fValue = Float.parseFloat(fnum.format(fValue));
        holder.ratingBar.setRating(fValue);

        // Only the first service is shown. With no services, the texts are cleared.
        if (bean.getService().size() > 0) {
            holder.serviceText.setText(bean.getService().get(0).getService_name());
            holder.priceText.setText(bean.getService().get(0).getPrice() + "元/"
                    + bean.getService().get(0).getUnit());
        } else {
            holder.serviceText.setText("");
            holder.priceText.setText("");
        }

        holder.yueTaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeYueTaActivity.start(context, bean.getUser_id(), bean.getHead_url(), bean.getName());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a RecommendViewHolder.
        bindViewHolder((RecommendViewHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Caches the row's child views once and forwards clicks on the whole row to the listener given
     * at construction.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener clickListener;

        ImageView headView;
        TextView nameText;
        ImageView bgImageView;
        ImageView sexView;

        RatingBar ratingBar;
        TextView serviceText;
        TextView priceText;

        TextView yueTaButton;

        public RecommendViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            headView = (ImageView) itemView.findViewById(R.id.ivHead);
            sexView = (ImageView) itemView.findViewById(R.id.ivSex);
            bgImageView = (ImageView) itemView.findViewById(R.id.ivBgImg);

            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar1);
            serviceText = (TextView) itemView.findViewById(R.id.tvService);
            priceText = (TextView) itemView.findViewById(R.id.tvPrice);

            yueTaButton = (TextView) itemView.findViewById(R.id.tvYueTa);


            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition reports the holder's current position, which is
                // RecyclerView.NO_POSITION (-1) while an adapter change is still pending layout,
                // and the listener receives that value as-is.
                clickListener.onItemClick(v, getAdapterPosition());
            }

        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

        }
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnItemClickListener(RecommendViewHolder.OnItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
