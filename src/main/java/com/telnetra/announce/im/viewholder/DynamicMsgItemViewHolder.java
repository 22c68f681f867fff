/*
 * Shows one interaction message in a list row. The row holds an avatar, the sender's name followed
 * by a colon, either a like icon or the comment text, a date, and the text of the post the message
 * refers to. The constructor binds the annotated view fields first, and bindData then fills them
 * from a DynamicMsgEntity.MsgListBean.
 */
package com.telnetra.announce.im.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.common.ImageLoader;
import com.telnetra.announce.im.entity.DynamicMsgEntity;

import frame.util.date.DateUtil;

public class DynamicMsgItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_head)
    public ImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_like)
    ImageView iv_like;
    @Bind(R.id.tv_comment_content)
    TextView tv_comment_content;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_content)
    TextView tv_content;
    public View rootView;

    public DynamicMsgItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    public void bindData(Object obj) {
        DynamicMsgEntity.MsgListBean message = (DynamicMsgEntity.MsgListBean) obj;
        ImageLoader.loadAvatar(rootView.getContext(), message.getAvatar(), iv_head);
        tv_name.setText(message.getNickname() + ":");
        // Type 2 shows only the like icon, and any other type hides it and shows the comment text.
        // Both views are set in each branch because a reused holder may still show the other
        // state.
        if (message.getType() == 2) {//2点赞，其他显示评论内容
            iv_like.setVisibility(View.VISIBLE);
            tv_comment_content.setVisibility(View.GONE);
        } else {
            iv_like.setVisibility(View.GONE);
            tv_comment_content.setVisibility(View.VISIBLE);
            tv_comment_content.setText(message.getContent());
        }
        // create_time is parsed as seconds and multiplied by 1000 to give the milliseconds
        // DateUtil takes, e.g. "1500000000" becomes 1500000000000. A non-numeric value throws
        // NumberFormatException.
        tv_time.setText(DateUtil.format("yyyy-MM-dd", Long.parseLong(message.getCreate_time()) * 1000));
        tv_content.setText(message.getMoments());
    }
}
