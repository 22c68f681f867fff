/*
 * Attaches a DynamicItemViewHolder's fields to views in its list-row layout and clears them again.
 * bind finds each id under the source, casts the view to the field's type and stores it. unbind
 * sets the same ten fields to null. Every lookup is required, so a row layout missing any of these
 * ids fails at bind with an exception naming the field. No listeners are attached here.
 */
package com.telnetra.announce.dynamic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

import frame.view.widget.PraiseView;

public class DynamicItemViewHolder$$ViewBinder<T extends DynamicItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.tvParise, "field 'tvParise'");
        target.tvParise = finder.castView(view, R.id.tvParise, "field 'tvParise'");
        view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'");
        target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
        view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num'");
        target.tv_like_num = finder.castView(view, R.id.tv_like_num, "field 'tv_like_num'");
        // layoutContent is stored as a plain View with no cast, because the field is declared as
        // View.
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = view;
    }

    /**
     * After unbind the holder's fields are null, so a later bindData call would throw.
     */
    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.ivSex = null;
        target.tvTime = null;
        target.tvDes = null;
        target.tvParise = null;
        target.tvComment = null;
        target.tvDel = null;
        target.tv_like_num = null;
        target.layoutContent = null;
    }
}
