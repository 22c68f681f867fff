/*
 * Wires a DynamicMsgItemViewHolder to its row layout. bind resolves six views by id (avatar, name,
 * like icon, comment text, time and content) and assigns each to the matching holder field. unbind
 * sets the same six fields back to null. Every lookup is required, so a layout lacking any of
 * these ids fails during bind rather than leaving a null field.
 */
package com.telnetra.announce.im.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class DynamicMsgItemViewHolder$$ViewBinder<T extends DynamicMsgItemViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view under source and casts it to the field's declared type,
     * and the quoted label names the field if either step fails.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
        target.iv_like = finder.castView(view, R.id.iv_like, "field 'iv_like'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content'");
        target.tv_comment_content = finder.castView(view, R.id.tv_comment_content, "field 'tv_comment_content'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    }

    /**
     * Clears exactly the fields that bind set, dropping the holder's references to the row's
     * views.
     */
    @Override
    public void unbind(T target) {
        target.iv_head = null;
        target.tv_name = null;
        target.iv_like = null;
        target.tv_comment_content = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
