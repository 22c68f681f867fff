/*
 * Shows one announcement in a RecyclerView row and opens its detail screen when the row is tapped.
 * The constructor binds the annotated views through ButterKnife, and bindData, called for each
 * position, fills type, padded title, city, deadline, sex requirement, budget, nickname and
 * avatar, then replaces the row's click listener.
 */
package com.telnetra.announce.home.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.home.entity.AnnouncementEntity;

import frame.util.date.DateFormatter;

public class AnnouncementItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Same view as itemView, kept for its context and for the click listener.
     */
    public View rootView;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_deadline)
    TextView tv_deadline;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_buget)
    TextView tv_buget;
    @Bind(R.id.iv_avator)
    ImageView iv_avator;

    public AnnouncementItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    public void bindData(Object obj) {
        // Any item that is not an AnnouncementEntity.NoticeListBean throws ClassCastException
        // here.
        final AnnouncementEntity.NoticeListBean notice = (AnnouncementEntity.NoticeListBean)obj;
        tv_type.setText(notice.getArtistTypeName());
        // The title gets a space prefix sized to the type name: a three-character name adds three
        // wide-space pairs, six characters in all, while a null, empty or two-character name gets
        // the fixed four-character prefix.
        if(notice.getArtistTypeName() != null && notice.getArtistTypeName().length() > 2){
            String indent = "";
            for(int i = 0;i < notice.getArtistTypeName().length(); i++){
                indent = indent + "\u3000\u2000";
            }
            tv_content.setText(indent + notice.getNoticeTitle());
        }else {
            tv_content.setText("\u3000\u3000\u3000\u2000" + notice.getNoticeTitle());
        }
        tv_city.setText(notice.getCityName());
        // Deadline is in seconds, so it is multiplied by 1000 for milliseconds; a null or
        // non-numeric deadline leaves the field empty.
        try {
            tv_deadline.setText(DateFormatter.format("yyyy-MM-dd",Long.parseLong(notice.getDeadline()) * 1000));
        } catch (NumberFormatException e) {
            tv_deadline.setText("");
        }
        // Comparing from the literal keeps a null sex from throwing; 0 shows female, 1 male, and
        // anything else no restriction.
        if("0".equals(notice.getSex())){
            tv_sex.setText("女");
        }else if("1".equals(notice.getSex())){
            tv_sex.setText("男");
        }else{
            tv_sex.setText("不限");
        }
        tv_buget.setText(notice.getPrice());
        tv_name.setText(notice.getNickname());
        ImageLoader.loadAvatar(rootView.getContext(),notice.getAvatar(),iv_avator);
        // A new listener on each bind replaces the one from the row's earlier item, so a recycled
        // row opens the notice it now shows, whose code travels under the key id.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(rootView.getContext(), AnnouncementDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", notice.getNoticeCode());
                intent.putExtras(bundle);
                rootView.getContext().startActivity(intent);
            }
        });
    }
}
