/*
 * Shows one points record: the score, the activity title it came from, and the day it was earned.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.PointEntity;

import frame.util.date.DateUtils;

public class PointListItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_date)
    TextView tv_date;

    public PointListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Long.parseLong on getGetTime throws for null or non-numeric text; the result is multiplied
     * by 1000 so DateUtils receives milliseconds.
     */
    public void bindData(Object data) {
        PointEntity.DetailListBean item = (PointEntity.DetailListBean) data;
        // Appending "" turns the score into text, so setText never reads a numeric score as a
        // string resource id.
        tv_price.setText(item.getScore() + "");
        tv_state.setText(item.getActivityTitle());
        // getTime is in seconds
        tv_date.setText(DateUtils.format("yyyy-MM-dd", Long.parseLong(item.getGetTime()) * 1000));
    }

}
