/*
 * Wires UserInfoActivity_v2 to its layout. bind looks up five views by id, stores three of them
 * (iv_head, tv_sex, et_username) in the activity's fields, and routes clicks from tv_sex,
 * et_username, rl_avatar, tv_goto_main and txt_header_left to the single target.onClick. unbind
 * clears only those three fields.
 */
package com.telnetra.announce.loginreg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class UserInfoActivity_v2$$ViewBinder<T extends UserInfoActivity_v2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception quoting this description when the id is absent,
        // so every listed view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
        target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_username, "field 'et_username' and method 'onClick'");
        target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only bindings: these views get a listener but no field in the activity.
        view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goto_main, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_header_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Listeners set in bind stay attached to the views; only the field references are released.
     */
    @Override
    public void unbind(T target) {
        target.iv_head = null;
        target.tv_sex = null;
        target.et_username = null;
    }
}
