/*
 * Row holder for an activity list that shows each entry's title, address and start date.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.ActivityListEntity;

import frame.util.date.DateUtil;

public class ActivityItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    @Bind(R.id.tv_title_content)
    TextView tv_title_content;
    @Bind(R.id.tv_place_content)
    TextView tv_place_content;
    @Bind(R.id.tv_time_content)
    TextView tv_time_content;

    public ActivityItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Object data) {
        ActivityListEntity.ActivityListBean bean=(ActivityListEntity.ActivityListBean)data;
        tv_title_content.setText(bean.getTitle());
        tv_place_content.setText(bean.getAddress());
        // start_time is parsed as seconds and multiplied by 1000 to get milliseconds before
        // formatting, so "86400" becomes 86400000, one day past the epoch. A non-numeric or null
        // value makes Long.parseLong throw NumberFormatException.
        tv_time_content.setText(DateUtil.formatDate("yyyy-MM-dd",Long.parseLong(bean.getStart_time()) * 1000));
    }
}
