/*
 * Copies the two views that InviteMeFragment uses into its package-visible fields when
 * ButterKnife.bind is called on the fragment. It sets them back to null on ButterKnife.unbind.
 * bind must run before any code touches those fields.
 */
package com.telnetra.announce.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class InviteMeFragment$$ViewBinder<T extends com.telnetra.announce.mine.fragment.InviteMeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // so a renamed id breaks at bind time rather than later.
        view = finder.findRequiredView(source, R.id.tr_product_list, "field 'trProductList'");
        target.trProductList = finder.castView(view, R.id.tr_product_list, "field 'trProductList'");
        view = finder.findRequiredView(source, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
        target.ptrMaterialStylePtrFrame = finder.castView(view, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
    }

    /**
     * Clearing the fields lets onRequestFinish detect a destroyed view through its null check.
     */
    @Override public void unbind(T target) {
        target.trProductList = null;
        target.ptrMaterialStylePtrFrame = null;
    }
}
