/*
 * Shows the bill list as rows inflated from item_wallet_all_list, each handed to
 * WalletAllListItemViewHolder.bindBill.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.viewholder.WalletAllListItemViewHolder;

import frame.adapter.BaseListAdapter;

/**
 * Rows of the user's bills (MyWalletAllListActivity).
 */
public class WalletAllListAdapter extends BaseListAdapter {

    public WalletAllListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletAllListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_all_list, parent, false));
    }

    /**
     * The adapter extends BaseListAdapter with no type argument, so list items come back untyped.
     * bindBill receives each one as stored, with no check here that it is a bill.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WalletAllListItemViewHolder) holder).bindBill(getDataList().get(position));
    }
}
