/*
 * Row holder for announcements the user has signed up for. bindData casts the item to
 * MineSignedNotice.NoticeListBean and fills in type, title, city, deadline, status and sex. The
 * status type also decides whether the bottom bar with its action button is shown.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.MineSignedNotice;

import frame.util.date.DateUtil;

public class AnnouncementAttendItemViewHolder extends RecyclerView.ViewHolder {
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
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_buget)
    public TextView tv_buget;
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    public AnnouncementAttendItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindData(Object data, int position) {
        MineSignedNotice.NoticeListBean bean=(MineSignedNotice.NoticeListBean)data;
        tv_type.setText(bean.getArtistTypeName());
        tv_content.setText("\u3000\u3000\u3000\u2000"+bean.getNoticeTitle());
        tv_city.setText(bean.getWorkplaceName());
        // signDeadline is in seconds and is scaled to milliseconds for formatting; for example,
        // 86400 gives 86400000, one day past the epoch.
        tv_deadline.setText(DateUtil.formatDate("yyyy-MM-dd", Long.parseLong(bean.getSignDeadline())*1000));
        // Types 1, 2 and 3 read as signed up, hired and cancelled. Only types 2 and 3 show the
        // bottom bar, with a cancel or an appeal button. Any other type writes nothing here, so a
        // recycled holder keeps the status and bar from its previous item.
        if("1".equals(bean.getType())){
            tv_pay.setText("已报名");
            rl_bottom.setVisibility(View.GONE);
        }else if("2".equals(bean.getType())){
            tv_pay.setText("被录用");
            rl_bottom.setVisibility(View.VISIBLE);
            tv_buget.setText("取消");
        }else if("3".equals(bean.getType())){
            tv_pay.setText("已取消");
            rl_bottom.setVisibility(View.VISIBLE);
            tv_buget.setText("申诉");
        }
        // "0" shows female and "1" male; anything else, null included, shows no restriction.
        if("0".equals(bean.getSex())){
            tv_sex.setText("女");
        }else if("1".equals(bean.getSex())){
            tv_sex.setText("男");
        }else {
            tv_sex.setText("不限");
        }

    }

}
