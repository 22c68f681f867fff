/*
 * Holds one row of the v2 announcement layout and fills it from an AnnouceEntity with the avatar,
 * an indented title, the city, the start time as the deadline, the name, a type label from
 * DataHelper, the sex and the budget. The constructor keeps the row as rootView for the adapter's
 * click handler and binds the fields with ButterKnife.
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
import com.telnetra.announce.annoucement.entity.DataHelper;
import com.telnetra.announce.util.image.ImageLoader;

public class AnnoucementItemViewHolder_v3 extends RecyclerView.ViewHolder {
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
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_content)
    TextView tv_content;

    public View rootView;

    public AnnoucementItemViewHolder_v3(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(AnnouceEntity entity) {
        ImageLoader.loadAvatar(rootView.getContext(), entity.getHead_url(), iv_avator);
        // Three ideographic spaces (U+3000) indent the start of the title by about three
        // full-width characters.
        tv_content.setText("\u3000\u3000\u3000" + entity.getTitle());
        tv_city.setText(entity.getCity());
        tv_deadline.setText(entity.getBegin_time());
        tv_name.setText(entity.getName());
        tv_type.setText(DataHelper.getType(entity.getType()));
        // As in the other holder, getSex must be non-null; any value other than "1" or "2" gets
        // the third label.
        if (entity.getSex().equals("2")) {
            tv_sex.setText("女");
        } else if (entity.getSex().equals("1")) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("男女不限");

        }

        // A budget of "12.50" shows as "¥ 12.50"; only "0.00" shows the fixed label.
        if (!TextUtils.equals(entity.getBudget(), "0.00"))
            tv_buget.setText("¥ " + entity.getBudget());
        else
            tv_buget.setText("自报价格");
    }
}
