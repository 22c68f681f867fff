/*
 * Binds the list view and the pull-to-refresh frame of MyAnnouncementReleaseActvity by id. A
 * missing id makes findRequiredView fail with the quoted field description, and unbind clears both
 * fields to null.
 */
package com.telnetra.announce.mine;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class MyAnnouncementReleaseActvity$$ViewBinder<T extends MyAnnouncementReleaseActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.trFootList = finder.castView(finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'"), R.id.tr_foot_list, "field 'trFootList'");
    target.ptrMaterialStylePtrFrame = finder.castView(finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'"), R.id.ptr_home_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrMaterialStylePtrFrame = null;
  }
}
