/*
 * Binds the announcement message screen's list and pull-to-refresh container. bind looks up both
 * required views in the source and casts them onto the target's fields, and unbind sets the same
 * two fields back to null.
 */
package com.telnetra.announce.im;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class AnnouncementMessageActivity$$ViewBinder<T extends AnnouncementMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not found, and the quoted field description is used in
   * that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.trFootList = ((TRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'"), R.id.tr_foot_list, "field 'trFootList'"));
    target.ptrHomeMaterialStylePtrFrame = ((PtrMaterialFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'"), R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'"));
  }

  /**
   * After this runs, the activity's view fields are null, which is why onLoadComplete checks the
   * refresh frame before using it.
   */
  @Override public void unbind(T target) {
    target.trFootList = null;
    target.ptrHomeMaterialStylePtrFrame = null;
  }
}
