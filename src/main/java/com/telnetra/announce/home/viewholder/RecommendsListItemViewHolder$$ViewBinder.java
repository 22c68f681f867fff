/*
 * Fills the eight view fields of RecommendsListItemViewHolder from an item view and clears them
 * again. ButterKnife.bind in the holder's constructor uses this binder with the item view as the
 * source, and unbind sets each field to null. It must share the holder's package since the fields
 * are package-private.
 */
package com.telnetra.announce.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class RecommendsListItemViewHolder$$ViewBinder<T extends RecommendsListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required; a missing id or a wrong type in castView throws with the field's
        // name and stops at that field.
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.ivBgImg, "field 'ivBgImg'");
        target.ivBgImg = finder.castView(view, R.id.ivBgImg, "field 'ivBgImg'");
        view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
        target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
        view = finder.findRequiredView(source, R.id.tvService, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.tvService, "field 'tvService'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        // The field tvYueta is bound to the id tvYueTa.
        view = finder.findRequiredView(source, R.id.tvYueTa, "field 'tvYueta'");
        target.tvYueta = finder.castView(view, R.id.tvYueTa, "field 'tvYueta'");
    }

    @Override
    public void unbind(T target) {
        // Clears the view references; bind must run again before the fields are used.
        target.tvName = null;
        target.ivHead = null;
        target.ivSex = null;
        target.ivBgImg = null;
        target.ratingBar1 = null;
        target.tvService = null;
        target.tvPrice = null;
        target.tvYueta = null;
    }
}
