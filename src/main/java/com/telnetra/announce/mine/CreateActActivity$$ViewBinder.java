/*
 * Attaches CreateActActivity's three text inputs to their fields by id and sends taps on the
 * submit button to the activity's onClick. unbind clears the three fields again.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class CreateActActivity$$ViewBinder<T extends CreateActActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup throws when the id is missing from source and names the field in the
        // message, so the layout must contain all three views.
        target.tv_title_content = finder.castView(finder.findRequiredView(source, R.id.tv_title_content, "field 'tv_title_content'"), R.id.tv_title_content, "field 'tv_title_content'");
        target.tv_place_content = finder.castView(finder.findRequiredView(source, R.id.tv_place_content, "field 'tv_place_content'"), R.id.tv_place_content, "field 'tv_place_content'");
        target.tv_time_content = finder.castView(finder.findRequiredView(source, R.id.tv_time_content, "field 'tv_time_content'"), R.id.tv_time_content, "field 'tv_time_content'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        // Quick repeated taps are collapsed into one, which keeps a fast double tap from running
        // validation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title_content = null;
        target.tv_place_content = null;
        target.tv_time_content = null;
    }
}
