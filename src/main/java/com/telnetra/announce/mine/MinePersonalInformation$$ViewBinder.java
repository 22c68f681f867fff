/*
 * Binds MinePersonalInformation's layout to its fields. bind looks up each view by id in the given
 * source, casts it to the field's declared type and stores it on the target. The avatar, sex,
 * height, weight, measurements, birth and city views also get a click listener that forwards to
 * target.onClick. unbind clears the same twelve fields afterwards, and both methods must stay in
 * step with the @Bind and @OnClick annotations on the activity, which use the same ids.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MinePersonalInformation$$ViewBinder<T extends MinePersonalInformation> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is absent from the source, so
     * every view bound here must exist in the layout; castView uses the same description when the
     * view's type does not match the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for each clickable view: it is looked up once, stored in the
        // field, then given its listener before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'onClick'");
        target.iv_avator = finder.castView(view, R.id.iv_avator, "field 'iv_avator'");
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap reaches onClick once; doClick passes the clicked view so onClick
        // can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The nickname field is bound for reading only and gets no click listener.
        target.tv_type_content = finder.castView(
                finder.findRequiredView(source, R.id.tv_type_content, "field 'tv_type_content'"),
                R.id.tv_type_content, "field 'tv_type_content'");
        view = finder.findRequiredView(source, R.id.tv_sex_content, "field 'tv_sex_content' and method 'onClick'");
        target.tv_sex_content = finder.castView(view, R.id.tv_sex_content, "field 'tv_sex_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_height_content, "field 'tv_height_content' and method 'onClick'");
        target.tv_height_content = finder.castView(view, R.id.tv_height_content, "field 'tv_height_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_weight_content, "field 'tv_weight_content' and method 'onClick'");
        target.tv_weight_content = finder.castView(view, R.id.tv_weight_content, "field 'tv_weight_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_measurements_content, "field 'tv_measurements_content' and method 'onClick'");
        target.tv_measurements_content = finder.castView(view, R.id.tv_measurements_content, "field 'tv_measurements_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_birth_content, "field 'tv_birth_content' and method 'onClick'");
        target.tv_birth_content = finder.castView(view, R.id.tv_birth_content, "field 'tv_birth_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The graduation, signature and intro fields take typed text and need no click handling,
        // so only their fields are set.
        target.et_graduation = finder.castView(
                finder.findRequiredView(source, R.id.et_graduation, "field 'et_graduation'"),
                R.id.et_graduation, "field 'et_graduation'");
        target.et_signature = finder.castView(
                finder.findRequiredView(source, R.id.et_signature, "field 'et_signature'"),
                R.id.et_signature, "field 'et_signature'");
        target.et_intro = finder.castView(
                finder.findRequiredView(source, R.id.et_intro, "field 'et_intro'"),
                R.id.et_intro, "field 'et_intro'");
        view = finder.findRequiredView(source, R.id.tv_city_content, "field 'tv_city_content' and method 'onClick'");
        target.tv_city_content = finder.castView(view, R.id.tv_city_content, "field 'tv_city_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The album grid's item clicks are wired in the activity's initGrid, so only the field is
        // bound here.
        target.grid = finder.castView(
                finder.findRequiredView(source, R.id.grid, "field 'grid'"),
                R.id.grid, "field 'grid'");
    }

    /**
     * Nulls every field bind set so the activity drops its view references; the listeners attached
     * in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.iv_avator = null;
        target.tv_type_content = null;
        target.tv_sex_content = null;
        target.tv_height_content = null;
        target.tv_weight_content = null;
        target.tv_measurements_content = null;
        target.tv_birth_content = null;
        target.et_graduation = null;
        target.et_signature = null;
        target.et_intro = null;
        target.tv_city_content = null;
        target.grid = null;
    }
}
