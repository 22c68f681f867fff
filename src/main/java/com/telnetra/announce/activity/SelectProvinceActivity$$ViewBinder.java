/*
 * Binds SelectProvinceActivity with ButterKnife. bind() looks up the title text and the list by id
 * and assigns them straight into the activity's fields, which therefore cannot be private. If the
 * layout lacks a view, the lookup fails and the quoted field name appears in the error. The back
 * arrow is wired to the activity's onClick(). unbind() clears the two fields.
 */
package com.telnetra.announce.activity;

import android.view.View;

import com.telnetra.announce.R;

public class SelectProvinceActivity$$ViewBinder<T extends com.telnetra.announce.activity.SelectProvinceActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lvList, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a quick double tap calls finish once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    /**
     * Only the two fields are cleared here. The listener stays on the arrow view.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.lvList = null;
    }
}
