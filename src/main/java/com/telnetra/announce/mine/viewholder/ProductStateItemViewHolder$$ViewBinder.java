/*
 * Fills the nine view fields of ProductStateItemViewHolder from a view tree, tv_pay included, and
 * clears them again. Each id is found in source with findRequiredView, which fails with the quoted
 * field description when it is missing. castView casts each view to its field's type. unbind nulls
 * the same nine fields so the holder releases the views.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ProductStateItemViewHolder$$ViewBinder<T extends com.telnetra.announce.mine.viewholder.ProductStateItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findRequiredView(source, R.id.tv_deadline, "field 'tv_deadline'");
        target.tv_deadline = finder.castView(view, R.id.tv_deadline, "field 'tv_deadline'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_buget, "field 'tv_buget'");
        target.tv_buget = finder.castView(view, R.id.tv_buget, "field 'tv_buget'");
        view = finder.findRequiredView(source, R.id.iv_avator, "field 'iv_avator'");
        target.iv_avator = finder.castView(view, R.id.iv_avator, "field 'iv_avator'");
        // tv_pay is looked up like the rest, so every layout used with this holder needs
        // R.id.tv_pay even when the row later hides it.
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
        target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set; keep both lists in step when a field is added.
        target.tv_type = null;
        target.tv_content = null;
        target.tv_city = null;
        target.tv_deadline = null;
        target.tv_sex = null;
        target.tv_name = null;
        target.tv_buget = null;
        target.iv_avator = null;
        target.tv_pay = null;
    }
}
