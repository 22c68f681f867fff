/*
 * Fills the eight view fields of AnnoucementItemViewHolder from an inflated row and clears them
 * again. bind looks up each id in source and casts the view to the field's type, and unbind sets
 * the same fields to null so the holder no longer references the views.
 */
package com.telnetra.announce.annoucement.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class AnnoucementItemViewHolder$$ViewBinder<T extends AnnoucementItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is missing, so the row
        // layout must contain every id used here; castView fails the same way if the view is not
        // of the field's type.
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvBudget, "field 'tvBudget'");
        target.tvBudget = finder.castView(view, R.id.tvBudget, "field 'tvBudget'");
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order they were bound.
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvBudget = null;
        target.tvSex = null;
        target.tvCity = null;
        target.tvType = null;
    }
}
