/*
 * Fills AnnouncementActivity's two view fields from the given source. Each id is looked up with
 * findRequiredView, which fails with the quoted field description when the view is absent, and is
 * then cast to the field's type.
 */
package com.telnetra.announce.home;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class AnnouncementActivity$$ViewBinder<T extends com.telnetra.announce.home.AnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
    target.trFootList = finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
    view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields releases the activity's references, which is why its callbacks
    // null-check the refresh frame.
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
