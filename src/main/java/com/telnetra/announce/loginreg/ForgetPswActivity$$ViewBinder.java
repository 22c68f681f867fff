/*
 * Wires the forgot-password screen's views into the activity. Four input fields and three
 * clickable views are located in the source and cast into the activity's fields. Each clickable
 * view gets a listener that forwards the click to the activity's single onClick, which branches on
 * the view id. unbind clears the seven field references but leaves the listeners attached.
 */
package com.telnetra.announce.loginreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class ForgetPswActivity$$ViewBinder<T extends ForgetPswActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder , final T target , Object source) {
        View view;
        view = finder.findRequiredView(source , R.id.etRegiterPhone , "field 'etRegiterPhone'");
        target.etRegiterPhone = finder.castView(view , R.id.etRegiterPhone , "field 'etRegiterPhone'");
        view = finder.findRequiredView(source , R.id.etCode , "field 'etCode'");
        target.etCode = finder.castView(view , R.id.etCode , "field 'etCode'");
        view = finder.findRequiredView(source , R.id.et_pwd , "field 'et_pwd'");
        target.et_pwd = finder.castView(view , R.id.et_pwd , "field 'et_pwd'");
        view = finder.findRequiredView(source , R.id.et_pwd_again , "field 'et_pwd_again'");
        target.et_pwd_again = finder.castView(view , R.id.et_pwd_again ,
                "field 'et_pwd_again'");
        // The lookup message names both the field and the handler because both depend on this
        // view; a missing required id fails here instead of binding a null.
        view = finder.findRequiredView(source , R.id.btnSubmit , "field 'btnSubmit' and method " +
                "'onClick'");
        target.btnSubmit = finder.castView(view , R.id.btnSubmit , "field 'btnSubmit'");
        // The debouncing listener ignores clicks that come in quick succession, which helps keep a
        // fast double tap on submit from sending two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source , R.id.btnGetCode , "field 'btnGetCode' and method " +
                "'onClick'");
        target.btnGetCode = finder.castView(view , R.id.btnGetCode , "field 'btnGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source , R.id.txt_header_left , "field 'txt_header_left' " +
                "and method 'onClick'");
        // Clicks on this header view end up in goBack through the activity's onClick.
        target.txt_header_left = finder.castView(view , R.id.txt_header_left ,
                "field 'txt_header_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etRegiterPhone = null;
        target.etCode = null;
        target.et_pwd = null;
        target.et_pwd_again = null;
        target.btnSubmit = null;
        target.btnGetCode = null;
        target.txt_header_left = null;
    }
}
