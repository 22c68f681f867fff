/*
 * Binds the post feed in a RecyclerView. onCreateViewHolder inflates item_dynamics and caches its
 * views in DynamicsViewHolder, and onBindViewHolder fills the author, sex icon, time, text, counts
 * and up to nine photo cells. Each bind also collects the post's photo URLs and gives every photo
 * cell a click handler that opens ShowPhotoActivity on that list at the tapped photo's index. Taps
 * on the whole row reach the OnItemClickListener through the holder, with the adapter position.
 */
package com.telnetra.announce.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.entity.DynamicsEntity;
import com.telnetra.announce.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DynamicsRecyclerAdapter extends RecyclerView.Adapter<DynamicsRecyclerAdapter.DynamicsViewHolder> {
    /**
     * Handed to each holder when it is created, so setting it after rows exist leaves those
     * holders with the old listener.
     */
    private DynamicsViewHolder.OnItemClickListener itemClickListener;
    /**
     * The same list object is read by getItemCount and onBindViewHolder and is emptied and
     * refilled by replaceData, so it must be mutable.
     */
    private List<DynamicsEntity.DataBean> data;
    private Context context;
    private LayoutInflater inflater;

    public List<DynamicsEntity.DataBean> getData() {
        return data;
    }

    /**
     * Swaps the list reference without notifying; call refresh afterwards so the RecyclerView
     * rebinds its rows.
     */
    public void setData(List<DynamicsEntity.DataBean> data) {
        this.data = data;
    }

    public DynamicsRecyclerAdapter(Context context, List<DynamicsEntity.DataBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public DynamicsRecyclerAdapter.DynamicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_dynamics, parent, false);
        return new DynamicsViewHolder(v, itemClickListener);
    }

    /**
     * Clears the held list, copies the given items into it in place, then redraws every row.
     */
    public void replaceData(List data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DynamicsRecyclerAdapter.DynamicsViewHolder holder, int position) {

        DynamicsEntity.DataBean bean = data.get(position);
        // this post's photos, in the order the viewer pages through them
        final ArrayList<String> photoUrls = new ArrayList<>();

        // Indexed by cell position, while photoUrls is indexed by photo; the two differ only for
        // four-photo posts.
        ImageView[] iv = new ImageView[]{holder.photo1, holder.photo2, holder.photo3,
                holder.photo4, holder.photo5, holder.photo6, holder.photo7, holder.photo8, holder.photo9};
        holder.nameView.setText(bean.getUser().getName());
        ImageLoader.load(context, bean.getUser().getHead_url(), holder.headView);
        // The sex text 男 selects R.mipmap.nan and 女 selects R.mipmap.nv.
        if (TextUtils.equals(bean.getUser().getSex(), "男"))
            holder.sexView.setImageResource(R.mipmap.nan);
        else if (TextUtils.equals(bean.getUser().getSex(), "女"))
            holder.sexView.setImageResource(R.mipmap.nv);
        holder.timeView.setText(bean.getCreated());
        holder.desView.setText(bean.getContent());
        holder.pariseView.setText(bean.getLike_count() + "");
        holder.commentView.setText(bean.getReply_count() + "");

        // all cells are hidden first so a reused holder shows none of an earlier post's photos
        for (ImageView cell : iv)
            cell.setVisibility(View.GONE);
        //设置图片
        if (bean.getHad_photo() != 0) {
            // In the four-photo case, photos 0, 1, 2 and 3 map to cells 0, 1, 3 and 4; every other
            // count maps photo i to cell i. Photos are added to photoUrls in photo order.
            for (int i = 0; i < bean.getPhotoUrl().size(); i++) {
                // with exactly four photos the third cell is skipped, as in DynamicsAdapter
                ImageView cell = iv[bean.getPhotoUrl().size() == 4 && i >= 2 ? i + 1 : i];
                ImageLoader.load(context, bean.getPhotoUrl().get(i).getPhoto_url(), cell);
                cell.setVisibility(View.VISIBLE);
                photoUrls.add(bean.getPhotoUrl().get(i).getPhoto_url());
                Log.d("zss", "i" + i + "*** img" + iv[i]);
            }
        }
        // Every cell gets a listener, hidden ones included. Each listener captures this bind's
        // photoUrls and its own cell index, replacing any listener left from an earlier bind.
        for (int i = 0; i < 9; i++) {
            final int index = i;
            iv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the tapped cell back into a photo index. With four photos, cells 0 and
                    // 1 stay as they are and cells 3 and 4 become 2 and 3, so tapping the fifth
                    // cell opens photo 3. Otherwise the cell index is the photo index.
                    if (photoUrls.size() == 4) {
                        if (index == 0 || index == 1)
                            ShowPhotoActivity.start(context, photoUrls, index);
                        else
                            ShowPhotoActivity.start(context, photoUrls, index - 1);
                    } else
                        ShowPhotoActivity.start(context, photoUrls, index);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(DynamicsViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up every child view once at creation and forwards taps on the whole row to the
     * listener it was built with.
     */
    public static class DynamicsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView headView;
        TextView nameView;
        ImageView sexView;
        TextView timeView;
        TextView desView;
        TextView pariseView;
        TextView commentView;
        ImageView photo1;
        ImageView photo2;
        ImageView photo3;
        ImageView photo4;
        ImageView photo5;
        ImageView photo6;
        ImageView photo7;
        ImageView photo8;
        ImageView photo9;


        private OnItemClickListener listener;

        public DynamicsViewHolder(View view, OnItemClickListener listener) {
            super(view);
            headView = (ImageView) view.findViewById(R.id.ivHead);
            nameView = (TextView) view.findViewById(R.id.tvName);
            sexView = (ImageView) view.findViewById(R.id.ivSex);
            timeView = (TextView) view.findViewById(R.id.tvTime);
            desView = (TextView) view.findViewById(R.id.tvDes);
            pariseView = (TextView) view.findViewById(R.id.tvParise);
            commentView = (TextView) view.findViewById(R.id.tvComment);
            photo1 = (ImageView) view.findViewById(R.id.img1);
            photo2 = (ImageView) view.findViewById(R.id.img2);
            photo3 = (ImageView) view.findViewById(R.id.img3);
            photo4 = (ImageView) view.findViewById(R.id.img4);
            photo5 = (ImageView) view.findViewById(R.id.img5);
            photo6 = (ImageView) view.findViewById(R.id.img6);
            photo7 = (ImageView) view.findViewById(R.id.img7);
            photo8 = (ImageView) view.findViewById(R.id.img8);
            photo9 = (ImageView) view.findViewById(R.id.img9);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being
                // removed or the data has just changed, so the listener may receive -1.
                listener.onItemClick(v, getAdapterPosition());
            }
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }

}
