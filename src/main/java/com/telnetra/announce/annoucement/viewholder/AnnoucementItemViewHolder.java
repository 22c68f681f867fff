/*
 * Holds one announcement row and fills it from an AnnouceEntity with the avatar, name, start time,
 * title, budget, sex and a type-dependent label. The constructor keeps the row as rootView and
 * binds the annotated fields with ButterKnife, and bind then writes to those fields.
 */
package com.telnetra.announce.annoucement.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.util.image.ImageLoader;

public class AnnoucementItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvBudget)
    TextView tvBudget;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvType)
    TextView tvType;

    /**
     * Public so that the adapter can attach its click handler to the whole row.
     */
    public View rootView;

    public AnnoucementItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(AnnouceEntity entity) {
        ImageLoader.loadHeadImage(rootView.getContext(), entity.getHead_url(), ivHead);
        tvName.setText(entity.getName());
        tvTime.setText(entity.getBegin_time());
        tvTitle.setText(entity.getTitle());
        // Only the exact string "0.00" shows the fixed label; "0" or "0.0" would show as "¥ 0" or
        // "¥ 0.0".
        if (!TextUtils.equals(entity.getBudget(), "0.00"))
            tvBudget.setText("¥ " + entity.getBudget());
        else
            tvBudget.setText("自报价格");
        // getSex must not be null, since equals is called on it; "2" and "1" pick their own
        // labels, and any other value, such as "0", gets the third.
        if (entity.getSex().equals("2")) {
            tvSex.setText("女（1名）");
        } else if (entity.getSex().equals("1")) {
            tvSex.setText("男（1名）");
        } else {
            tvSex.setText("不限（1名）");

        }
        tvCity.setText(entity.getCity());
        //类型 10=杂技 9=武术 8=小丑 7=导演 6=舞导 5=魔术 4=礼仪 3=模特 2=演员 1=歌手 ,
        if (entity.getType() == 1)
            tvType.setText("报名");
        else
            tvType.setText("查看");
    }
}
