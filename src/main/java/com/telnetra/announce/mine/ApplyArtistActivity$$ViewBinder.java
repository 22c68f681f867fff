/*
 * Connects the views of ApplyArtistActivity's layout to its fields and clicks, following
 * ButterKnife's binder contract. bind finds each required view by id and casts it into the target
 * field. For the type label and the apply button it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears the four view fields so they no longer hold the
 * layout's views.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;

public class ApplyArtistActivity$$ViewBinder<T extends ApplyArtistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method for the error ButterKnife reports when
        // the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_artist_type_content, "field 'tv_artist_type_content' and method 'onClick'");
        target.tv_artist_type_content = finder.castView(view, R.id.tv_artist_type_content, "field 'tv_artist_type_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_artist_introduce = finder.castView(finder.findRequiredView(source, R.id.et_artist_introduce, "field 'et_artist_introduce'"), R.id.et_artist_introduce, "field 'et_artist_introduce'");
        target.et_budget = finder.castView(finder.findRequiredView(source, R.id.et_budget, "field 'et_budget'"), R.id.et_budget, "field 'et_budget'");
        target.grid = finder.castView(finder.findRequiredView(source, R.id.grid, "field 'grid'"), R.id.grid, "field 'grid'");
        // The apply button has no field; it is looked up only to receive the click listener, which
        // is also why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_apply_artist, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_artist_type_content = null;
        target.et_artist_introduce = null;
        target.et_budget = null;
        target.grid = null;
    }
}
