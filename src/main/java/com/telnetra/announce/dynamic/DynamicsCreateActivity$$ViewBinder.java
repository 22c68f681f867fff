/*
 * Binds the create-post layout's description box, length counter and photo grid into the
 * activity's matching fields. Each view is found by id and cast to the field's type, and unbind
 * nulls the same three fields.
 */
package com.telnetra.announce.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;

public class DynamicsCreateActivity$$ViewBinder<T extends DynamicsCreateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted field text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
        target.etDes = (EditText) finder.castView(view, R.id.et_des, "field 'etDes'");
        view = finder.findRequiredView(source, R.id.tvShowLength, "field 'tvShowLength'");
        target.tvShowLength = (TextView) finder.castView(view, R.id.tvShowLength, "field 'tvShowLength'");
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = (TRecyclerView) finder.castView(view, R.id.grid, "field 'grid'");
    }

    @Override
    public void unbind(T target) {
        target.etDes = null;
        target.tvShowLength = null;
        target.grid = null;
    }
}
