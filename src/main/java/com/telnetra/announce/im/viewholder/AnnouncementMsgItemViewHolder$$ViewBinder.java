/*
 * Looks up the four text views of an announcement message row in the given source, casts them and
 * stores them in the holder's fields, then clears those fields on unbind. Each lookup is required,
 * so a layout missing any of these ids fails at bind time, with the quoted field name in the
 * error, instead of leaving a null field.
 */
package com.telnetra.announce.im.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class AnnouncementMsgItemViewHolder$$ViewBinder<T extends AnnouncementMsgItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder , final T target , Object source) {
        View view;
        view = finder.findRequiredView(source , R.id.tv_title , "field 'tv_title'");
        target.tv_title = finder.castView(view , R.id.tv_title , "field 'tv_title'");
        view = finder.findRequiredView(source , R.id.tv_type , "field 'tv_type'");
        target.tv_type = finder.castView(view , R.id.tv_type , "field 'tv_type'");
        view = finder.findRequiredView(source , R.id.tv_notice_title ,
                "field 'tv_notice_title'");
        target.tv_notice_title = finder.castView(view , R.id.tv_notice_title ,
                "field 'tv_notice_title'");
        view = finder.findRequiredView(source , R.id.tv_detail , "field 'tv_detail'");
        target.tv_detail = finder.castView(view , R.id.tv_detail , "field 'tv_detail'");
    }

    @Override
    public void unbind(T target) {
        // Clearing only drops the holder's references; the views themselves are left as they are.
        target.tv_title = null;
        target.tv_type = null;
        target.tv_notice_title = null;
        target.tv_detail = null;
    }
}
