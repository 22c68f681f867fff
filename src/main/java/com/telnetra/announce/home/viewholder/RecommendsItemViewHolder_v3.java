/*
 * Renders one recommended announcement row from a RecdAnnouncementEntity.NoticeListBean, with no
 * click handling. The constructor binds the views through ButterKnife, and bindData, called per
 * position, fills type, padded title, city, deadline, sex requirement, budget, nickname and
 * avatar.
 */
package com.telnetra.announce.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.home.entity.RecdAnnouncementEntity;

import frame.util.date.DateFormatter;

public class RecommendsItemViewHolder_v3 extends RecyclerView.ViewHolder {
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

    public RecommendsItemViewHolder_v3(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    public void bindData(Object obj) {
        // An item of any other type throws ClassCastException.
        final RecdAnnouncementEntity.NoticeListBean notice = (RecdAnnouncementEntity.NoticeListBean)obj;
        tv_type.setText(notice.getArtistTypeName());
        // A type name longer than two characters pads the title with one wide-space pair per
        // character, so four characters give eight; shorter or null names get the fixed
        // four-character prefix.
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
        try {
            // The deadline in seconds is scaled to milliseconds, so 86400 becomes 86400000; any
            // exception from a null or non-numeric value is caught and the field is left as it
            // was.
            tv_deadline.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(notice.getDeadline()) * 1000));
        }catch (Exception e){
        }
        // The literal-first comparison handles a null sex: 0 is female, 1 male, others no
        // restriction.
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
    }

}
