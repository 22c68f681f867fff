/*
 * Binds the detail screen's views into the activity's fields and wires two of them to the
 * activity's click handler. bind looks up each required view by resource id in the source and
 * casts it into the matching field of the target. tv_sign_up and btn_submit also get a debouncing
 * click listener that forwards to target.onClick. unbind clears every field that bind set, so it
 * belongs after bind, once the views are no longer used.
 */
package com.telnetra.announce.annoucement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class AnnouncementDetailActivity$$ViewBinder <T extends AnnouncementDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // source, so every id bound here must exist in the inflated layout.
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.tv_deadline = finder.castView((View) finder.findRequiredView(source, R.id.tv_deadline, "field 'tv_deadline'"), R.id.tv_deadline, "field 'tv_deadline'");
        target.tv_dist = finder.castView((View) finder.findRequiredView(source, R.id.tv_dist, "field 'tv_dist'"), R.id.tv_dist, "field 'tv_dist'");
        target.tv_sex = finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'"), R.id.tv_sex, "field 'tv_sex'");
        target.tv_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_joined_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_joined_count, "field 'tv_joined_count'"), R.id.tv_joined_count, "field 'tv_joined_count'");
        // Field name and layout id differ here: tv_name is filled from R.id.tv_nickname, and
        // iv_avator below from R.id.iv_ava.
        target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_name'"), R.id.tv_nickname, "field 'tv_name'");
        target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        target.iv_avator = finder.castView((View) finder.findRequiredView(source, R.id.iv_ava, "field 'iv_avator'"), R.id.iv_ava, "field 'iv_avator'");
        target.grid_image = finder.castView((View) finder.findRequiredView(source, R.id.grid_image, "field 'grid_image'"), R.id.grid_image, "field 'grid_image'");
        // One lookup serves both the field and the listener, and the description names both so a
        // missing view reports everything that needed it.
        View view = (View) finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onClick'");
        target.tv_sign_up = finder.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'");
        // DebouncingOnClickListener drops quick repeat taps and calls doClick once; both buttons
        // share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's references to the views; the click listeners
        // set in bind stay attached to the views themselves.
        target.tv_title = null;
        target.tv_type = null;
        target.tv_deadline = null;
        target.tv_dist = null;
        target.tv_sex = null;
        target.tv_count = null;
        target.tv_content = null;
        target.tv_joined_count = null;
        target.tv_name = null;
        target.tv_price = null;
        target.iv_avator = null;
        target.grid_image = null;
        target.tv_sign_up = null;
        target.btn_submit = null;
    }
}
