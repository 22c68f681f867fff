/*
 * Connects MyYueUserActivity to its inflated layout. bind looks up each required view by id and
 * casts it into the matching activity field. It also routes taps on ivRight and ivLeft to the
 * activity's onClick. unbind clears the four fields again.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyYueUserActivity$$ViewBinder<T extends MyYueUserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // ivRight is stored in a field and also wired to onClick, so one lookup serves both. The
        // debouncing listener suppresses rapid repeat taps.
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
        target.lvResult = finder.castView(view, R.id.lvResult, "field 'lvResult'");
        view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
        // ivLeft has no field, only a click listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivRight = null;
        target.lvResult = null;
        target.tvTips = null;
    }
}
