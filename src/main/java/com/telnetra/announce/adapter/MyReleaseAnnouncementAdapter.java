/*
 * Fills each row of a list of the user's released announcements from one bean: time, title,
 * budget, sex, city, and a status label with a delete control. Row views are inflated once and
 * then reused. The status label's original text color and background are therefore saved in a tag
 * when the view is inflated. They are put back whenever a status-0 row is shown, since another
 * status may have left the gray style on the reused view.
 */
package com.telnetra.announce.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.MyReleaseAnnouncementEntity;
import com.telnetra.library.adapter.BaseListAdapter;

import java.util.List;

public class MyReleaseAnnouncementAdapter extends BaseListAdapter<MyReleaseAnnouncementEntity.DataBean> {
    public MyReleaseAnnouncementAdapter(Activity context, List<MyReleaseAnnouncementEntity.DataBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_relesase_annoucenment, null);
            TextView inflatedType = (TextView) convertView.findViewById(R.id.tvType);
            // The tag is keyed by the label's own id and holds the color list first and the
            // drawable second; the status-0 branch casts them back in that order.
            inflatedType.setTag(R.id.tvType, new Object[]{inflatedType.getTextColors(), inflatedType.getBackground()});
        }
        MyReleaseAnnouncementEntity.DataBean dataBean = items.get(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView tvBudget = (TextView) convertView.findViewById(R.id.tvBudget);
        TextView tvSex = (TextView) convertView.findViewById(R.id.tvSex);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
        TextView tvCity = (TextView) convertView.findViewById(R.id.tvCity);
        TextView tvType = (TextView) convertView.findViewById(R.id.tvType);
        TextView tvDel = (TextView) convertView.findViewById(R.id.tvDel);
        tvTime.setText(dataBean.getBegin_time());
        tvTitle.setText(dataBean.getTitle());
        // The text is compared exactly, so only the string "0.00" gets the fixed label, and a
        // budget sent as "0" or "0.0" is shown as a price. A null budget is unequal under
        // TextUtils.equals and also takes the price branch.
        if (!TextUtils.equals(dataBean.getBudget(), "0.00")) {
            tvBudget.setText("¥ " + dataBean.getBudget());
        } else {
            tvBudget.setText("自报价格");
        }
        tvSex.setText(dataBean.getSex() + "（1名）");
        tvCity.setText(dataBean.getCity());
        // Status 0 is the only case that shows the delete control and restores the saved original
        // style. Status 1 and every other value hide it and use the gray font and gray border,
        // differing only in label text.
        if (dataBean.getStatus() == 0) {
            tvType.setText("已报名的艺人");
            tvDel.setVisibility(View.VISIBLE);
            Object[] typeStyle = (Object[]) tvType.getTag(R.id.tvType);
            tvType.setTextColor((ColorStateList) typeStyle[0]);
            tvType.setBackgroundDrawable((Drawable) typeStyle[1]);
        } else if (dataBean.getStatus() == 1) {
            tvType.setText("已完成");
            tvDel.setVisibility(View.GONE);
            tvType.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvType.setBackgroundResource(R.drawable.shape_gray_border);
        } else {
            tvType.setText("已取消");
            tvDel.setVisibility(View.GONE);
            tvType.setTextColor(context.getResources().getColor(R.color.gray_font));
            tvType.setBackgroundResource(R.drawable.shape_gray_border);
        }
        return convertView;
    }
}
