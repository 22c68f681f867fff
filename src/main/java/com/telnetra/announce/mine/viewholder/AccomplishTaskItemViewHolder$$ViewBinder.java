/*
 * Fills the four view fields of an AccomplishTaskItemViewHolder from the views with matching IDs
 * in source, so that the holder's bindData can write to them. Each lookup fails with the quoted
 * field description if the ID is absent or the view is not of the cast type. unbind sets all four
 * fields back to null.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class AccomplishTaskItemViewHolder$$ViewBinder<T extends AccomplishTaskItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'"), R.id.iv_head, "field 'iv_head'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tv_finish = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'"), R.id.tv_finish, "field 'tv_finish'");
        target.tv_unfinsh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unfinsh, "field 'tv_unfinsh'"), R.id.tv_unfinsh, "field 'tv_unfinsh'");
    }

    @Override public void unbind(T target) {
        target.iv_head = null;
        target.tvTitle = null;
        target.tv_finish = null;
        target.tv_unfinsh = null;
    }
}
