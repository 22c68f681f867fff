/*
 * Builds one feed row per post: it reuses or inflates item_dynamics, fills the author's name and
 * avatar, the time, the text and the like and reply counts, then shows one image cell per photo.
 * All nine photo cells are hidden before the post's own photos are laid out, so a reused row
 * carries no photos from the post it showed before.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.DynamicsEntity;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.adapter.ViewHolder;

import java.util.List;

public class DynamicsAdapter extends BaseListAdapter<DynamicsEntity.DataBean> {
    public DynamicsAdapter(Activity activity, List<DynamicsEntity.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamics, null);
        }
        DynamicsEntity.DataBean bean = list.get(position);

        ImageView headView = ViewHolder.get(convertView, R.id.ivHead);
        TextView nameView = ViewHolder.get(convertView, R.id.tvName);
        ImageView sexView = ViewHolder.get(convertView, R.id.ivSex);
        TextView timeView = ViewHolder.get(convertView, R.id.tvTime);
        TextView desView = ViewHolder.get(convertView, R.id.tvDes);
        TextView pariseView = ViewHolder.get(convertView, R.id.tvParise);
        TextView commentView = ViewHolder.get(convertView, R.id.tvComment);
        TextView deleteView = ViewHolder.get(convertView, R.id.tvDel);
        ImageView photo1view = ViewHolder.get(convertView, R.id.img1);
        ImageView photo2view = ViewHolder.get(convertView, R.id.img2);
        ImageView photo3view = ViewHolder.get(convertView, R.id.img3);
        ImageView photo4view = ViewHolder.get(convertView, R.id.img4);
        ImageView photo5view = ViewHolder.get(convertView, R.id.img5);
        ImageView photo6view = ViewHolder.get(convertView, R.id.img6);
        ImageView photo7view = ViewHolder.get(convertView, R.id.img7);
        ImageView photo8view = ViewHolder.get(convertView, R.id.img8);
        ImageView photo9view = ViewHolder.get(convertView, R.id.img9);
        // Cells in display order, img1 to img9. The loop below indexes this array directly by
        // photo position, so a post must have at most nine photos.
        ImageView[] iv = new ImageView[]{photo1view, photo2view, photo3view, photo4view, photo5view, photo6view, photo7view, photo8view, photo9view};
        // with exactly four photos the third cell is skipped
        ImageView[] iv4 = new ImageView[]{photo1view, photo2view, photo4view, photo5view};
        for (int i = 0; i < iv.length; i++)
            iv[i].setVisibility(View.GONE);

        nameView.setText(bean.getUser().getName());
        ImageLoader.loadAvatar(context, bean.getUser().getHead_url(), headView);
        timeView.setText(bean.getCreated());
        desView.setText(bean.getContent());
        // Concatenating an empty string turns the counts into text for setText.
        pariseView.setText(bean.getLike_count() + "");
        commentView.setText(bean.getReply_count() + "");

        //设置图片
        if (bean.getHad_photo() != 0) {
            // Reached only when had_photo is non-zero. With exactly four photos they go through
            // iv4 and land in img1, img2, img4 and img5, so the third photo shows in img4.
            if (bean.getPhotoUrl().size() == 4) {
                for (int i = 0; i < bean.getPhotoUrl().size(); i++) {
                    ImageLoader.load(context, bean.getPhotoUrl().get(i).getPhoto_url(), iv4[i]);
                    iv4[i].setVisibility(View.VISIBLE);
                }
            } else {
                // Any other count fills cells in order from img1, so three photos use img1 to
                // img3.
                for (int i = 0; i < bean.getPhotoUrl().size(); i++) {
                    ImageLoader.load(context, bean.getPhotoUrl().get(i).getPhoto_url(), iv[i]);
                    iv[i].setVisibility(View.VISIBLE);
                    Log.d("zss", "i" + i + "*** img" + iv[i]);
                }
            }


        }


        return convertView;
    }


}
