/*
 * Connects the eight view fields of AnnoucementItemViewHolder_v3 to views in an inflated row and
 * releases them. bind resolves each id in source in turn and casts the view to the field's type,
 * and unbind nulls the same fields so the holder stops referencing the row.
 */
package com.telnetra.announce.annoucement.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class AnnoucementItemViewHolder_v3$$ViewBinder<T extends AnnoucementItemViewHolder_v3> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses the id and field name as spelled, so R.id.tv_buget fills tv_buget. A
        // missing id makes findRequiredView fail with a message naming the field, and a view of
        // the wrong type makes castView fail.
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
    }

    @Override
    public void unbind(T target) {
        // All eight fields are cleared, matching the eight bound above.
        target.tv_type = null;
        target.tv_content = null;
        target.tv_city = null;
        target.tv_deadline = null;
        target.tv_sex = null;
        target.tv_name = null;
        target.tv_buget = null;
        target.iv_avator = null;
    }
}
