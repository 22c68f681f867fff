/*
 * Binds the list screen's recycler view and pull-to-refresh frame into the activity's two fields
 * by id, casting each to its widget type. Both fields are nulled in unbind so the activity no
 * longer holds the views.
 */
package com.telnetra.announce.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class MineDynamicActivity$$ViewBinder<T extends MineDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without either id makes bind throw an error that
        // names the field.
        view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
        target.trFootList = (TRecyclerView) finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
        view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
        target.ptrHomeMaterialStylePtrFrame = (PtrMaterialFrameLayout) finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
    }

    @Override
    public void unbind(T target) {
        target.trFootList = null;
        target.ptrHomeMaterialStylePtrFrame = null;
    }
}
