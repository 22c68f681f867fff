/*
 * Binds the et_link text field and the iv_video image of an UploadVideoByUrlActivity, looking each
 * up as a required view and casting it into its field; unbind sets both fields back to null.
 */
package com.telnetra.announce.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class UploadVideoByUrlActivity$$ViewBinder<T extends UploadVideoByUrlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_link, "field 'et_link'");
        target.et_link = finder.castView(view, R.id.et_link, "field 'et_link'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
        target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    }

    @Override
    public void unbind(T target) {
        target.et_link = null;
        target.iv_video = null;
    }
}
