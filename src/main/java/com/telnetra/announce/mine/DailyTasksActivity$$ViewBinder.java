/*
 * Binds DailyTasksActivity's point text view and task list by id, and sends taps on the detail
 * view to the activity's onClick. unbind clears the two fields.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;

public class DailyTasksActivity$$ViewBinder<T extends DailyTasksActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tv_point = finder.castView(finder.findRequiredView(source, R.id.tv_point, "field 'tv_point'"), R.id.tv_point, "field 'tv_point'");
        target.tr_list = finder.castView(finder.findRequiredView(source, R.id.tr_list, "field 'tr_list'"), R.id.tr_list, "field 'tr_list'");
        View view;
        // The detail view is looked up only to attach its listener. It has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_point = null;
        target.tr_list = null;
    }
}
