/*
 * Connects an AnnouncementActivity_v2 to its layout: bind finds the list and the pull frame by id
 * and casts each into the activity's package-visible fields, and findRequiredView throws, naming
 * the quoted field, if either view is missing. unbind nulls both fields; no click listeners are
 * attached.
 */
package com.telnetra.announce.annoucement;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class AnnouncementActivity_v2$$ViewBinder<T extends com.telnetra.announce.annoucement.AnnouncementActivity_v2> implements ButterKnife.ViewBinder<T> {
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
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
