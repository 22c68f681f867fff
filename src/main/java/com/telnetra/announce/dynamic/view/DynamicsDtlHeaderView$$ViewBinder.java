/*
 * Wires a DynamicsDtlHeaderView's annotated fields to the views inflated inside it, and hooks the
 * delete label to the view's click handler. bind looks up each id under the source, casts the view
 * to the field's declared type and stores it. unbind drops the same ten references. It can only
 * run once the header layout is in place, because every lookup is required and throws when the id
 * is absent, naming the field in its message.
 */
package com.telnetra.announce.dynamic.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

import frame.view.widget.PraiseView;

public class DynamicsDtlHeaderView$$ViewBinder<T extends DynamicsDtlHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.layout_img, "field 'layoutImg'");
        target.layoutImg = finder.castView(view, R.id.layout_img, "field 'layoutImg'");
        view = finder.findRequiredView(source, R.id.tvParise, "field 'tvParise'");
        target.tvParise = finder.castView(view, R.id.tvParise, "field 'tvParise'");
        view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num'");
        target.tv_like_num = finder.castView(view, R.id.tv_like_num, "field 'tv_like_num'");
        view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
        // The description names both the field and the method because this one view feeds two
        // bindings. That text only appears in the exception message.
        view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onClick'");
        target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
        // The debouncing wrapper passes the click to target.onClick. That reaches
        // DetailActionListener.onClickDelete only when a listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listener set in bind stays on the
        // view.
        target.ivHead = null;
        target.tvName = null;
        target.ivSex = null;
        target.tvTime = null;
        target.tvDes = null;
        target.layoutImg = null;
        target.tvParise = null;
        target.tv_like_num = null;
        target.tvComment = null;
        target.tvDel = null;
    }
}
