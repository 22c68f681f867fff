/*
 * Holds one row of a notice list and fills it from a MineNotice.NoticeListBean. The constructor
 * binds the nine @Bind fields through ButterKnife and stores the row view as rootView, which
 * supplies the Context for the avatar load. bindProductState follows the same steps as
 * JoinStateItemViewHolder.bindJoinState, with two extra ones. The title indent grows with the type
 * name, and tv_pay is shown only for one notice type.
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
import com.telnetra.announce.mine.entity.MineNotice;

import frame.util.date.DateFormatter;

public class ProductStateItemViewHolder extends RecyclerView.ViewHolder{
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
    @Bind(R.id.tv_pay)
    public TextView tv_pay;
    public View rootView;

    public ProductStateItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        this.rootView = view;
    }

    /**
     * object must be a MineNotice.NoticeListBean or the cast throws; position is unused.
     */
    public void bindProductState(Object object,int position){
       MineNotice.NoticeListBean bean = (MineNotice.NoticeListBean)object;
        tv_type.setText(bean.getArtistTypeName());
        //类型名超过2个字时，按字数加宽首行缩进
        if (bean.getArtistTypeName() != null && bean.getArtistTypeName().length() > 2) {
            // Example: a four-character type name repeats the ideographic-space-plus-en-quad pair
            // four times, giving an eight-character prefix. A null name, or one of one or two
            // characters, takes the fixed prefix in the else branch.
            String indent = "";
            for (int i = 0; i < bean.getArtistTypeName().length(); i++) {
                indent += "\u3000\u2000";
            }
            tv_content.setText(indent+bean.getNoticeTitle());
        }else {
            tv_content.setText("\u3000\u3000\u3000\u2000"+bean.getNoticeTitle());
        }
        tv_city.setText(bean.getCityName());
        // The deadline is seconds since the epoch, scaled to milliseconds. A null or non-numeric
        // string leaves the field empty.
        try {
            tv_deadline.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(bean.getDeadline()) * 1000));
        } catch (NumberFormatException e) {
            tv_deadline.setText("");
        }
        // Comparing from the literal side lets a null sex fall through to 不限 instead of throwing.
        if("0".equals(bean.getSex())){
            tv_sex.setText("女");
        }else if("1".equals(bean.getSex())){
            tv_sex.setText("男");
        }else {
            tv_sex.setText("不限");
        }
        tv_buget.setText(bean.getPrice());
        ImageLoader.loadAvatar(rootView.getContext(), bean.getAvatar(), iv_avator);
        // tv_pay is visible for type "3" and gone for any other type.
        if(bean.getType()!=null&&bean.getType().equals("3")){
            // Both branches set visibility explicitly because holders are reused. A row hidden for
            // an earlier bean must be made visible again.
            tv_pay.setVisibility(View.VISIBLE);
        }else {
            tv_pay.setVisibility(View.GONE);
        }
    }
}
