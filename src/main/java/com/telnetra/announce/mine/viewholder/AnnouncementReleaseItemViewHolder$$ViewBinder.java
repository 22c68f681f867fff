/*
 * Wires an AnnouncementReleaseItemViewHolder's fields to the views in source that carry matching
 * IDs: seven TextViews for type, content, city, deadline, sex, tv_pay and tv_buget, plus the
 * rl_bottom RelativeLayout. bindData reads all of them, so binding must happen before the first
 * bindData, which the holder's constructor ensures by calling ButterKnife.bind.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class AnnouncementReleaseItemViewHolder$$ViewBinder<T extends AnnouncementReleaseItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A view missing from the row layout, or one whose type does not match its field, stops
     * binding with an error that names the quoted field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'");
        target.tv_deadline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deadline, "field 'tv_deadline'"), R.id.tv_deadline, "field 'tv_deadline'");
        target.tv_sex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'"), R.id.tv_sex, "field 'tv_sex'");
        target.tv_pay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'"), R.id.tv_pay, "field 'tv_pay'");
        target.tv_buget = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buget, "field 'tv_buget'"), R.id.tv_buget, "field 'tv_buget'");
        target.rl_bottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
    }

    /**
     * Drops all eight references once the row is unbound.
     */
    @Override public void unbind(T target) {
        target.tv_type = null;
        target.tv_content = null;
        target.tv_city = null;
        target.tv_deadline = null;
        target.tv_sex = null;
        target.tv_pay = null;
        target.tv_buget = null;
        target.rl_bottom = null;
    }
}
