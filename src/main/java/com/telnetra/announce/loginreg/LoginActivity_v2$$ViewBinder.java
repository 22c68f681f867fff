/*
 * Binds the login screen. The phone and password inputs and the login button are stored in the
 * activity's fields, while the register and forgot-password views only receive click listeners and
 * get no field. All three listeners forward to the activity's onClick, which branches on the view
 * id.
 */
package com.telnetra.announce.loginreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class LoginActivity_v2$$ViewBinder<T extends LoginActivity_v2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method " +
                "'onClick'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        // The debouncing wrapper ignores clicks that come in quick succession, which helps keep a
        // rapid double tap from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // No field is kept for this view, which is why unbind clears only three references.
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etPhone = null;
        target.etPassword = null;
        target.btnLogin = null;
    }
}
