/*
 * Holds one row of a RecyclerView list that shows a person's avatar and nickname. The constructor
 * keeps the row view and binds the annotated fields, which has to happen before bindData writes
 * into them.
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
import com.telnetra.announce.im.entity.ArrivalListEntity;

public class ConfirmedNumberItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvType)
    public TextView tvType;

    public ConfirmedNumberItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * object must be an ArrivalListEntity.ListBean, or the cast throws ClassCastException; tvType
     * is bound but not written here.
     */
    public void bindData(Object object) {
        ArrivalListEntity.ListBean profile = (ArrivalListEntity.ListBean) object;
        ImageLoader.loadHead(rootView.getContext(), profile.getAvatar(), iv_head);
        tvTitle.setText(profile.getNickname());
    }
}
