/*
 * Binds the single img field of GridImageItemViewHolder to the view with id img, and nulls it on
 * unbind.
 */
package com.telnetra.announce.annoucement.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class GridImageItemViewHolder$$ViewBinder<T extends GridImageItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with a message naming img if the row has no such view.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
    }

    @Override
    public void unbind(T target) {
        target.img = null;
    }
}
