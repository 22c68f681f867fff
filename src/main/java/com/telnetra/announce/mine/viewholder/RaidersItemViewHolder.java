/*
 * Shows one entry's question in a single TextView; the constructor binds it and keeps the item
 * view in the public rootView.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.RaidersEntity;

public class RaidersItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.text)
    TextView text;
    public View rootView;

    public RaidersItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindData(Object data){
        // The cast throws unless data is a RaidersEntity.ListBean.
        RaidersEntity.ListBean item = (RaidersEntity.ListBean)data;
        text.setText(item.getQuestion());
    }

}
