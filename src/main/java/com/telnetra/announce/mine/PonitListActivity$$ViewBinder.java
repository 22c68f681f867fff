/*
 * Binds the list view and the pull-to-refresh frame of PonitListActivity by id. findRequiredView
 * fails with the quoted field description if the layout lacks either id, and unbind sets both
 * fields to null.
 */
package com.telnetra.announce.mine;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class PonitListActivity$$ViewBinder<T extends PonitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.trFootList = finder.castView(finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'"), R.id.tr_foot_list, "field 'trFootList'");
    target.ptrHomeMaterialStylePtrFrame = finder.castView(finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'"), R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
