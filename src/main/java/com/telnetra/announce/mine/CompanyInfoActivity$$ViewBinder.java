/*
 * Connects CompanyInfoActivity to its layout. bind looks up nine views by id in the given source,
 * casts each one to its field's type and stores it on the target. It then routes taps on the chat
 * button to the target's onClick. unbind clears those same nine fields so the activity no longer
 * holds the views, while the click listener set in bind stays on the button.
 */
package com.telnetra.announce.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is absent from source, putting the quoted description
        // in the message. Each id must therefore exist in the layout the activity inflated.
        target.iv_icon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_name_ch = finder.castView(finder.findRequiredView(source, R.id.tv_name_ch, "field 'tv_name_ch'"), R.id.tv_name_ch, "field 'tv_name_ch'");
        target.tv_name_eh = finder.castView(finder.findRequiredView(source, R.id.tv_name_eh, "field 'tv_name_eh'"), R.id.tv_name_eh, "field 'tv_name_eh'");
        target.tv_place = finder.castView(finder.findRequiredView(source, R.id.tv_place, "field 'tv_place'"), R.id.tv_place, "field 'tv_place'");
        target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
        target.tv_intro = finder.castView(finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'"), R.id.tv_intro, "field 'tv_intro'");
        // The field gridImage is filled from the id tr_artist_list. The names differ, so renaming
        // either side means changing this line.
        target.gridImage = finder.castView(finder.findRequiredView(source, R.id.tr_artist_list, "field 'gridImage'"), R.id.tr_artist_list, "field 'gridImage'");
        target.tr_production_list = finder.castView(finder.findRequiredView(source, R.id.tr_production_list, "field 'tr_production_list'"), R.id.tr_production_list, "field 'tr_production_list'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_to_chat, "method 'onClick'");
        // DebouncingOnClickListener suppresses rapid repeated taps. It forwards the tap to the
        // activity's onClick with the tapped view, and onClick switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the views themselves are left untouched.
        target.iv_icon = null;
        target.tv_name = null;
        target.tv_name_ch = null;
        target.tv_name_eh = null;
        target.tv_place = null;
        target.tv_num = null;
        target.tv_intro = null;
        target.gridImage = null;
        target.tr_production_list = null;
    }
}
