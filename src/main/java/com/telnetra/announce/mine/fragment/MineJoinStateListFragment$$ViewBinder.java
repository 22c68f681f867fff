/*
 * Copies the six views that MineJoinStateListFragment uses into its fields when ButterKnife.bind
 * runs, and routes clicks on the four filter text views to the fragment's onClick. unbind clears
 * every field, so bind and unbind must stay paired with the fragment's onCreateView and
 * onDestroyView.
 */
package com.telnetra.announce.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class MineJoinStateListFragment$$ViewBinder<T extends com.telnetra.announce.mine.fragment.MineJoinStateListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the layout lacks any of the six ids, bind fails with the
        // quoted description and the later fields stay unset.
        view = finder.findRequiredView(source, R.id.tr_product_list, "field 'trProductList'");
        target.trProductList = finder.castView(view, R.id.tr_product_list, "field 'trProductList'");
        view = finder.findRequiredView(source, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
        target.ptrMaterialStylePtrFrame = finder.castView(view, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
        // The same view reference serves the field and the listener, so tvType is bound and made
        // clickable in one step.
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View v
              ) {
                // All four listeners call the same onClick, which tells the views apart by id.
                target.onClick(v);
              }
            });
        view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
        target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View v
              ) {
                target.onClick(v);
              }
            });
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View v
              ) {
                target.onClick(v);
              }
            });
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClick'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View v
              ) {
                target.onClick(v);
              }
            });
    }

    /**
     * All six fields are cleared on unbind, matching onDestroyView; later callbacks see null
     * views, and onRequestFinish checks for that.
     */
    @Override public void unbind(T target) {
        target.trProductList = null;
        target.ptrMaterialStylePtrFrame = null;
        target.tvType = null;
        target.tvCity = null;
        target.tvPrice = null;
        target.tvSex = null;
    }
}
