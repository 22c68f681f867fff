/*
 * Connects ToApplyArtistActivity to its layout. bind finds each required view by id and casts it
 * into the activity field of matching type. Taps on the apply button go to the activity's onClick
 * through a debouncing listener, and unbind nulls the four fields.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class ToApplyArtistActivity$$ViewBinder<T extends ToApplyArtistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_isnot_artist, "field 'tv_isnot_artist'");
        target.tv_isnot_artist = finder.castView(view, R.id.tv_isnot_artist, "field 'tv_isnot_artist'");
        view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
        // The view with id tr_foot_list is stored in the field named trProductList, so the id and
        // the field name differ here.
        view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trProductList'");
        target.trProductList = finder.castView(view, R.id.tr_foot_list, "field 'trProductList'");
        view = finder.findRequiredView(source, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
        target.ptrMaterialStylePtrFrame = finder.castView(view, R.id.ptr_material_style_ptr_frame, "field 'ptrMaterialStylePtrFrame'");
        // The apply button has no field, only a click listener, so unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.btn_apply_artist, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_isnot_artist = null;
        target.fl_container = null;
        target.trProductList = null;
        target.ptrMaterialStylePtrFrame = null;
    }
}
