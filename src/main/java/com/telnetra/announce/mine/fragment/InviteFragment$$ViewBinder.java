/*
 * ButterKnife binder for InviteFragment. bind finds the list and refresh-frame views by id in the
 * source, failing with the quoted field name if either is missing, and casts them into the
 * fragment's fields; unbind sets both fields back to null.
 */
package com.telnetra.announce.mine.fragment;

import android.view.View;

import com.telnetra.announce.R;

public class InviteFragment$$ViewBinder<T extends com.telnetra.announce.mine.fragment.InviteFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tr_product_list, "field 'trProductList'");
    target.trProductList = finder.castView(view, R.id.tr_product_list, "field 'trProductList'");
    view = finder.findRequiredView(source, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
    target.ptrMaterialStylePtrFrame = finder.castView(view, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.trProductList = null;
    target.ptrMaterialStylePtrFrame = null;
  }
}
