/*
 * Holds one comment row and fills the avatar, sender nickname and comment text from a
 * DynamicCommentEntity.CommentListBean. Fields are bound in the constructor. bindData only sets
 * content and leaves the public txtDelete and layoutComment untouched.
 */
package com.telnetra.announce.dynamic.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.entity.DynamicCommentEntity;
import com.telnetra.announce.util.image.ImageLoader;

import frame.view.widget.RatioImageView;

public class DynamicsCommentListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides ViewHolder's own itemView. The constructor sets both to the same row view.
     */
    public View itemView;
    @Bind(R.id.img_avatar)
    public RatioImageView img_avatar;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txt_comment_content)
    TextView txt_comment_content;
    @Bind(R.id.txt_delete)
    public TextView txtDelete;
    /** The comment body; a tap on it starts a reply. */
    @Bind(R.id.layout_comment)
    public View layoutComment;

    public DynamicsCommentListViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Object data) {
        // Any other type throws ClassCastException here. Each bind overwrites all three content
        // views, so a recycled row keeps none of their old values.
        DynamicCommentEntity.CommentListBean commentListInfo = (DynamicCommentEntity.CommentListBean) data;
        ImageLoader.loadAvatar(itemView.getContext(), commentListInfo.getFromAvatar(), img_avatar);
        txt_name.setText(commentListInfo.getFromNickname());
        txt_comment_content.setText(commentListInfo.getContent());
    }
}
