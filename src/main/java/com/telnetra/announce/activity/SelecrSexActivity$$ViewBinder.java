/*
 * Connects the sex picker's title to its field. It gives the back icon and the three option views
 * debounced listeners that all forward to one onClick, which tells them apart by view id. unbind
 * clears only tvTitle, the single stored field.
 */
package com.telnetra.announce.activity;

import android.view.View;

import com.telnetra.announce.R;

public class SelecrSexActivity$$ViewBinder<T extends com.telnetra.announce.activity.SelecrSexActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvAll, tvNan and tvNv are required only for their click handlers, and none of them is
        // stored on the activity.
        view = finder.findRequiredView(source, R.id.tvAll, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNan, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNv, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The listeners set in bind stay on their views; only the field reference is dropped.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
    }
}
