/*
 * Fills tv_price, tv_state and tv_date of WalletAllListItemViewHolder from source, and unbind
 * clears them. Each lookup fails with the quoted field description when the id is missing, and
 * castView casts the view to the field's TextView type.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class WalletAllListItemViewHolder$$ViewBinder<T extends com.telnetra.announce.mine.viewholder.WalletAllListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    }

    @Override
    public void unbind(T target) {
        // Sets the same three fields that bind assigned to null so the holder drops the views.
        target.tv_price = null;
        target.tv_state = null;
        target.tv_date = null;
    }
}
