/*
 * Attaches an AccomplishTasksActivity to its views. bind stores the task list and the
 * pull-to-refresh frame in the activity's fields and routes clicks on the submit button to the
 * activity's onClick. unbind clears the two fields.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

public class AccomplishTasksActivity$$ViewBinder<T extends AccomplishTasksActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tr_list, "field 'tr_list'");
        target.tr_list = finder.<TRecyclerView>castView(view, R.id.tr_list, "field 'tr_list'");
        view = finder.findRequiredView(source, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
        target.ptrHomeMaterialStylePtrFrame = finder.<PtrMaterialFrameLayout>castView(view, R.id.ptr_home_material_style_ptr_frame, "field 'ptrHomeMaterialStylePtrFrame'");
        // The submit button is looked up only to receive a listener and is not kept in a field, so
        // unbind has nothing to clear for it. The debouncing listener passes each accepted click
        // to onClick.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tr_list = null;
        target.ptrHomeMaterialStylePtrFrame = null;
    }
}
