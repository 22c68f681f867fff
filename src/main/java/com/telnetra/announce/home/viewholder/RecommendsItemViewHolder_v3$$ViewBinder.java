/*
 * Fills the eight view fields of RecommendsItemViewHolder_v3 from an item view and clears them
 * again. ButterKnife.bind in the holder's constructor finds this binder for the holder class and
 * passes the item view as the source, and unbind nulls each field. It shares the holder's package
 * because those fields are package-private.
 */
package com.telnetra.announce.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class RecommendsItemViewHolder_v3$$ViewBinder<T extends RecommendsItemViewHolder_v3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup is required: a missing id, or a view of the wrong type in castView, throws
        // an exception naming the field and stops binding there.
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
        // Releases the view references, so bind must run again before the fields are used.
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
