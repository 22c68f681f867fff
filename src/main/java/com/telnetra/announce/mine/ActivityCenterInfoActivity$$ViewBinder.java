/*
 * Attaches an ActivityCenterInfoActivity to its views. bind stores the text views tv, tv3, tv5 and
 * tv_num by id in the activity's fields and sends submit-button clicks to the activity's onClick
 * through a DebouncingOnClickListener. unbind nulls the four text fields; the button is not kept
 * in a field.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class ActivityCenterInfoActivity$$ViewBinder<T extends ActivityCenterInfoActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.<TextView>castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.<TextView>castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
        target.tv5 = finder.<TextView>castView(view, R.id.tv5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.<TextView>castView(view, R.id.tv_num, "field 'tv_num'");
        // Every id is required, so a layout missing tv, tv3, tv5, tv_num or btn_submit fails here
        // during bind.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv = null;
        target.tv3 = null;
        target.tv5 = null;
        target.tv_num = null;
    }
}
