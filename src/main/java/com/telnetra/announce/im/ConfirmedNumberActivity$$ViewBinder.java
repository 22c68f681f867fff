/*
 * Binds the tr_list recycler and the pull-to-refresh frame by id into ConfirmedNumberActivity's
 * fields, and unbind sets both back to null.
 */
package com.telnetra.announce.im;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ConfirmedNumberActivity$$ViewBinder<T extends ConfirmedNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted field name goes into the
    // error message.
    view = finder.findRequiredView(source, R.id.tr_list, "field 'tr_list'");
    target.tr_list = finder.castView(view, R.id.tr_list, "field 'tr_list'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.tr_list = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
