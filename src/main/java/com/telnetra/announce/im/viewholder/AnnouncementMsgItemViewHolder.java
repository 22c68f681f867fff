/*
 * Holds one announcement message row for a RecyclerView. The constructor binds the text views from
 * the row layout, and bindData fills them from a notice message item, choosing the action label by
 * the item's type.
 */
package com.telnetra.announce.im.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.im.entity.NoticeMsgEntity;

public class AnnouncementMsgItemViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_detail)
    public TextView tv_detail;
    public View rootView;

    public AnnouncementMsgItemViewHolder(View itemView){
        super(itemView);
        rootView=itemView;
        ButterKnife.bind(this,itemView);
    }

    public void bindData(Object object){
        // The caller must pass a NoticeMsgEntity.MsgListBean; any other object fails at this cast.
        NoticeMsgEntity.MsgListBean bean= (NoticeMsgEntity.MsgListBean) object;
        tv_type.setText(bean.getArtistTypeName());
        tv_title.setText(bean.getDigest());
        tv_notice_title.setText(bean.getNoticeTitle());
        // Types 1 to 4 each set a fixed action label (view sign-ups, contact them, confirm
        // completion, view payment); any other type leaves tv_detail's current text unchanged.
        if(bean.getType()==1){
            tv_detail.setText("查看报名");
        }else if(bean.getType()==2){
            tv_detail.setText("与Ta联系");
        }else if(bean.getType()==3){
            tv_detail.setText("确认完成");
        }else if (bean.getType()==4)
            tv_detail.setText("查看付款");
    }

}
