/*
 * Shows one bill entry: amount, type name and creation time, each copied from a
 * BillEntity.BillListBean.
 */
package com.telnetra.announce.mine.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.BillEntity;

public class WalletAllListItemViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_date)
    TextView tv_date;


    public WalletAllListItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }

    /**
     * object must be a BillEntity.BillListBean. The strings go into the views unchanged, so any
     * formatting of money or time must already be done in the bean.
     */
    public void bindBill(Object object){
       BillEntity.BillListBean bean = (BillEntity.BillListBean)object;
        tv_price.setText(bean.getMoney());
        tv_state.setText(bean.getTypeName());
        tv_date.setText(bean.getCreateTime());
    }
}
