/*
 * Row holder for a list of task entries. The constructor binds its views, and bindData casts the
 * item to AccomplishTaskEntity.ListBean, loads the avatar into the head image and shows the
 * nickname as the title.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.util.common.ImageLoader;
import com.telnetra.announce.mine.entity.AccomplishTaskEntity;

public class AccomplishTaskItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    @Bind(R.id.tv_finish)
    public TextView tv_finish;
    @Bind(R.id.tv_unfinsh)
    public TextView tv_unfinsh;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public AccomplishTaskItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The finish and unfinish text views are not written here, so their content comes from the
     * layout or from other code.
     */
    public void bindData(Object data) {
        AccomplishTaskEntity.ListBean bean=(AccomplishTaskEntity.ListBean)data;
        ImageLoader.loadImage(rootView.getContext(),bean.getAvatar(),iv_head);
        tvTitle.setText(bean.getNickname());
    }
}
