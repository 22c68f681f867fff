/*
 * Connects ArtistListActivity's list, pull-to-refresh frame and select button to its fields, and
 * forwards clicks on that button to the activity's onClick; unbind later clears the same three
 * fields.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class ArtistListActivity$$ViewBinder<T extends ArtistListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so each of these three views must exist.
        view = finder.findRequiredView(source, R.id.tr_foot_list, "field 'trFootList'");
        target.trFootList = finder.castView(view, R.id.tr_foot_list, "field 'trFootList'");
        view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
        target.ptrHomeMaterialStylePtrFrame = finder.castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
        view = finder.findRequiredView(source, R.id.btn_select_artist, "field 'btn_select_artist' and method 'onClick'");
        target.btn_select_artist = finder.castView(view, R.id.btn_select_artist, "field 'btn_select_artist'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the button.
        target.trFootList = null;
        target.ptrHomeMaterialStylePtrFrame = null;
        target.btn_select_artist = null;
    }
}
