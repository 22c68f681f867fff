/*
 * Connects the protocol screen's title and WebView to their fields and forwards debounced clicks
 * on the back icon to the activity's onClick. unbind clears only those two fields.
 */
package com.telnetra.announce.activity;

import android.view.View;

import com.telnetra.announce.R;

public class MySetProtocalActivity$$ViewBinder<T extends com.telnetra.announce.activity.MySetProtocalActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        // ivLeft is looked up only to attach the listener and is never stored, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.webview = null;
    }
}
