/*
 * Binds the tr_list view of a RaidersActivity: bind looks up the required view by its id and casts
 * it into the field, and unbind sets the field back to null so the activity stops holding the
 * view.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class RaidersActivity$$ViewBinder<T extends RaidersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tr_list, "field 'tr_list'");
        target.tr_list = finder.castView(view, R.id.tr_list, "field 'tr_list'");
    }

    @Override
    public void unbind(T target) {
        target.tr_list = null;
    }
}
