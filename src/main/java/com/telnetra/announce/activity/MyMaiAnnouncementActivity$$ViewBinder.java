/*
 * Connects the announcement-order screen's views to its fields. Each view is looked up by id, cast
 * and stored on the activity. The back and share icons get debounced click listeners that both
 * forward to the activity's single onClick. unbind drops the four stored field references but
 * leaves the listeners on the views.
 */
package com.telnetra.announce.activity;

import android.view.View;

import com.telnetra.announce.R;

public class MyMaiAnnouncementActivity$$ViewBinder<T extends com.telnetra.announce.activity.MyMaiAnnouncementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // ivRight is both stored and given a listener, so the same looked-up view serves both
        // purposes before view is reused for the next id.
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
        target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
        view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
        // ivLeft is only given a listener and never stored on the activity, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.ivRight = null;
        target.lvResult = null;
        target.tvTips = null;
    }
}
