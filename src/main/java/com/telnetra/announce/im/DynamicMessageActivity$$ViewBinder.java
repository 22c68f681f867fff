/*
 * Binds the tr_foot_list recycler and the pull-to-refresh frame by id into
 * DynamicMessageActivity's trFootList and ptrHomeMaterialStylePtrFrame fields; unbind clears both
 * to null.
 */
package com.telnetra.announce.im;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class DynamicMessageActivity$$ViewBinder<T extends DynamicMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
    target.trFootList = finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  /**
   * Fields nulled here make the activity's null check in onRequestFinish skip the frame.
   */
  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
