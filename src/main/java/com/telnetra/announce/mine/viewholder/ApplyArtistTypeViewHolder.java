/*
 * Holds one row of an application record list: a card with the artist type name and a review state
 * label. The constructor keeps the item view and binds its subviews. After that, `bindData` fills
 * them from an ApplyRecordEntity.ApplyListBean.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.ApplyRecordEntity;

public class ApplyArtistTypeViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.cardView)
    public CardView cardView;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_state)
    TextView tv_state;

    public View rootView;

    public ApplyArtistTypeViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The data must be an ApplyListBean or the cast throws. State -1 and state 0 each get their
     * own label, and any other value gets the third label.
     */
    public void bindData(Object data, int position) {
        ApplyRecordEntity.ApplyListBean entity = (ApplyRecordEntity.ApplyListBean) data;
        tv_type.setText(entity.getArtistTypeName());
        if (entity.getState() == -1) {
            tv_state.setText("审核不通过");
        } else if (entity.getState() == 0) {
            tv_state.setText("审核中");
        } else {
            tv_state.setText("审核通过");
        }
    }

}
