/*
 * Holds one row of a signed-notice list and fills it from a MineSignedNotice.NoticeListBean. The
 * constructor runs ButterKnife.bind, which assigns the eight @Bind fields before bindJoinState can
 * use them. It also keeps the row view in rootView so the avatar load can reach a Context.
 * bindJoinState copies the bean's strings into the text views, formats the deadline, maps the sex
 * code to a label and loads the avatar.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.mine.entity.MineSignedNotice;

import frame.util.date.DateFormatter;

public class JoinStateItemViewHolder extends RecyclerView.ViewHolder{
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
    public View rootView;


    public JoinStateItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        this.rootView = view;
    }

    /**
     * object must be a MineSignedNotice.NoticeListBean or the cast throws; position is not read.
     */
    public void bindJoinState(Object object,int position){
       MineSignedNotice.NoticeListBean bean = (MineSignedNotice.NoticeListBean)object;
        tv_type.setText(bean.getArtistTypeName());
        // The prefix is always three ideographic spaces and one en quad, whatever the type name's
        // length; ProductStateItemViewHolder widens it for longer names.
        tv_content.setText("\u3000\u3000\u3000\u2000"+bean.getNoticeTitle());
        tv_city.setText(bean.getCityName());
        // The deadline is a string of seconds, multiplied by 1000 for milliseconds. A null or
        // non-numeric value leaves the field empty.
        try {
            tv_deadline.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(bean.getDeadline()) * 1000));
        } catch (NumberFormatException e) {
            tv_deadline.setText("");
        }
        // Comparing from the literal side sends a null sex to 不限 instead of throwing; for example
        // "1" shows 男 and "2" shows 不限.
        if("0".equals(bean.getSex())){
            tv_sex.setText("女");
        }else if("1".equals(bean.getSex())){
            tv_sex.setText("男");
        }else {
            tv_sex.setText("不限");
        }
        tv_buget.setText(bean.getPrice());
        ImageLoader.loadAvatar(rootView.getContext(), bean.getAvatar(), iv_avator);
    }
}
