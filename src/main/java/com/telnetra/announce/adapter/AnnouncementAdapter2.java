/*
 * Binds each announcement bean to a row inflated from item_annoucenment, through the getItemView
 * hook that BaseListAdapter calls with the activity and list it holds. Each call looks up the
 * eight child views again with findViewById and loads the head image through ImageLoaderUtil.
 * Name, begin time, title, sex and city are copied as text, while budget and type are each turned
 * into one of two labels.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.AnnouncementEntity;
import com.telnetra.announce.util.image.ImageLoaderUtil;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class AnnouncementAdapter2 extends BaseListAdapter<AnnouncementEntity.DataBean> {

    public AnnouncementAdapter2(Activity act, List<AnnouncementEntity.DataBean> list) {
        super(act, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new one is inflated; a reused
        // row keeps its old contents until the setText calls below overwrite every field.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_annoucenment, null);
        }
        final AnnouncementEntity.DataBean bean = list.get(position);
        ImageView headView = (ImageView) convertView.findViewById(R.id.ivHead);
        TextView nameText = (TextView) convertView.findViewById(R.id.tvName);
        TextView timeText = (TextView) convertView.findViewById(R.id.tvTime);
        TextView titleText = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView budgetText = (TextView) convertView.findViewById(R.id.tvBudget);
        TextView sexText = (TextView) convertView.findViewById(R.id.tvSex);
        TextView cityText = (TextView) convertView.findViewById(R.id.tvCity);
        TextView typeText = (TextView) convertView.findViewById(R.id.tvType);

        ImageLoaderUtil.displayImage(activity, bean.getHead_url(), headView);
        nameText.setText(bean.getName());
        timeText.setText(bean.getBegin_time());
        titleText.setText(bean.getTitle());

        // Budget is compared as a string, so only the exact text "0.00" shows the fixed label;
        // "0", "0.0" and null all take the price branch, where "12.50" becomes "¥ 12.50".
        if (!TextUtils.equals(bean.getBudget(), "0.00")) {
            budgetText.setText("¥ " + bean.getBudget());
        } else {
            budgetText.setText("自报价格");
        }

        // A fixed count suffix is appended to whatever sex text the bean holds.
        sexText.setText(bean.getSex() + "（1名）");
        cityText.setText(bean.getCity());
//        1：报名，其他：查看
        if (bean.getType() == 1) {
            typeText.setText("报名");
        } else {
            typeText.setText("查看");
        }

        return convertView;
    }
}
