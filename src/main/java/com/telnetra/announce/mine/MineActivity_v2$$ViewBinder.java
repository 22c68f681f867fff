/*
 * Binds MineActivity_v2's avatar and name views to its fields and sends clicks on five menu rows
 * to the activity's onClick; unbind clears the two fields.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MineActivity_v2$$ViewBinder<T extends MineActivity_v2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so a layout missing either id fails during binding with the
        // quoted field description.
        view = finder.findRequiredView(source, R.id.icMyHead, "field 'icMyHead'");
        target.icMyHead = finder.castView(view, R.id.icMyHead, "field 'icMyHead'");
        view = finder.findRequiredView(source, R.id.tvMyName, "field 'tvMyName'");
        target.tvMyName = finder.castView(view, R.id.tvMyName, "field 'tvMyName'");
        // The rows get no field, only a listener, so their description names the method alone;
        // each row must still exist in the layout.
        view = finder.findRequiredView(source, R.id.rl_perfect_personal_information, "method 'onClick'");
        // Debouncing drops a click that arrives while an earlier one is still pending, so a fast
        // double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_announce, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_apply_artist, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // The five row listeners stay on their views; only the two fields are nulled.
        target.icMyHead = null;
        target.tvMyName = null;
    }
}
