/*
 * Shows one recommended person's card: name, avatar, optional background photo, sex icon, star
 * rating, first service with its price, and a button that starts HomeYueTaActivity for that
 * person. The constructor binds the views through ButterKnife, and bindRecommend then fills them
 * for each item and replaces the button's listener.
 */
package com.telnetra.announce.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.home.HomeYueTaActivity;
import com.telnetra.announce.home.entity.RecommendEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 推荐特邀达人卡片视图
 */
public class RecommendsListItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    //昵称
    @Bind(R.id.tvName)
    TextView tvName;
    //头像
    @Bind(R.id.ivHead)
    ImageView ivHead;
    //性别
    @Bind(R.id.ivSex)
    ImageView ivSex;
    //背景图片
    @Bind(R.id.ivBgImg)
    ImageView ivBgImg;
    //评星
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar1;
    //服务名称
    @Bind(R.id.tvService)
    TextView tvService;
    //服务价格
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    //约Ta按钮
    @Bind(R.id.tvYueTa)
    TextView tvYueta;

    public RecommendsListItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * 绑定推荐达人数据
     */
    public void bindRecommend(final RecommendEntity recommend) {
        tvName.setText(recommend.getName());
        ImageLoader.loadImage(rootView.getContext(),recommend.getHead_url(),ivHead);
        // The background load is skipped for a null or empty photo URL.
        if(!TextUtils.isEmpty(recommend.getPhoto_url())){
            ImageLoader.loadImage(rootView.getContext(),recommend.getPhoto_url(),ivBgImg);
        }
        // Only the exact strings 男 and 女 set a sex icon.
        if(TextUtils.equals(recommend.getSex(),"男")){
            ivSex.setImageResource(R.mipmap.nan);
        }else if(TextUtils.equals(recommend.getSex(),"女")){
            ivSex.setImageResource(R.mipmap.nv);
        }
        // The star score is halved and rounded to one decimal, so 7.84 becomes 3.92 and then 3.9.
        // US symbols keep the separator a dot so parseFloat accepts the result on any device
        // locale. A null or non-numeric star throws and ends binding here.
        float star = Float.parseFloat(recommend.getStar()) / 2;
        DecimalFormat oneDecimal = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        String rounded=oneDecimal.format(star);
        ratingBar1.setRating(Float.parseFloat(rounded));
        // Only the first service is shown, and a null or empty list leaves both texts unchanged; a
        // price of 200 with unit U reads 200元/U.
        if(recommend.getService() != null && recommend.getService().size() > 0){
            tvService.setText(recommend.getService().get(0).getService_name());
            tvPrice.setText(recommend.getService().get(0).getPrice() + "元/" + recommend.getService().get(0).getUnit());
        }

        // Replaced on each bind, so the button starts HomeYueTaActivity with the user id as a
        // string, avatar URL and name of the item now shown.
        tvYueta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeYueTaActivity.start(rootView.getContext()
                        ,String.valueOf(recommend.getUser_id()),recommend.getHead_url(),recommend.getName());
            }
        });


    }
}
