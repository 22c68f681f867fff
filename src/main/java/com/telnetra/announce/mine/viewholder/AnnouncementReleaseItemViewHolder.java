/*
 * Row holder for announcements the user has published, filled from a MineNotice.NoticeListBean.
 * bindData sets type, title, city, deadline and sex, and maps the notice type both to a status
 * label and to whether the bottom action bar shows.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.MineNotice;

import frame.util.date.DateUtil;

public class AnnouncementReleaseItemViewHolder extends RecyclerView.ViewHolder {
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

    public AnnouncementReleaseItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindData(Object data, int position) {
        MineNotice.NoticeListBean bean = (MineNotice.NoticeListBean) data;
        tv_type.setText(bean.getArtistTypeName());
        tv_content.setText("\u3000\u3000\u3000\u2000" + bean.getNoticeTitle());
        // Type 1 (signing up) offers a start-selecting button and type 3 (completed) offers a
        // confirm button. Types 2, 4 and 5 hide the bar and leave tv_buget as it was. Types 3 and
        // 4 show the same completed label and differ only in the bar. An unknown type changes
        // nothing, so a recycled holder keeps the previous item's status.
        if ("1".equals(bean.getType())) {
            tv_pay.setText("报名中");
            tv_buget.setText("开始选人");
            rl_bottom.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getType())) {
            tv_pay.setText("进行中");
            rl_bottom.setVisibility(View.GONE);
        } else if ("3".equals(bean.getType())) {
            tv_pay.setText("已完成");
            tv_buget.setText("去确认");
            rl_bottom.setVisibility(View.VISIBLE);
        } else if ("4".equals(bean.getType())) {
            tv_pay.setText("已完成");
            rl_bottom.setVisibility(View.GONE);
        } else if ("5".equals(bean.getType())) {
            tv_pay.setText("已下架");
            rl_bottom.setVisibility(View.GONE);
        }
        tv_city.setText(bean.getWorkplaceName());
        // The deadline is in seconds since the epoch and is multiplied by 1000 before it is
        // formatted as year-month-day.
        tv_deadline.setText(DateUtil.formatDate("yyyy-MM-dd", Long.parseLong(bean.getSignDeadline()) * 1000));
        // Same sex mapping as the attended list: "0" is female, "1" is male, and anything else is
        // unrestricted.
        if ("0".equals(bean.getSex())) {
            tv_sex.setText("女");
        } else if ("1".equals(bean.getSex())) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("不限");
        }
    }

}
