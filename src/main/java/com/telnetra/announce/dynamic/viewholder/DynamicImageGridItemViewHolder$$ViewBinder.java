/*
 * ButterKnife binder that looks up the single img view of a grid cell, assigns it to the holder,
 * and clears it on unbind.
 */
package com.telnetra.announce.dynamic.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class DynamicImageGridItemViewHolder$$ViewBinder<T extends DynamicImageGridItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A cell layout without R.id.img makes this required lookup throw during binding.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
    }

    @Override
    public void unbind(T target) {
        target.img = null;
    }
}
