/*
 * Binds an ActivityItemViewHolder's title, place and time text views to the views with the same
 * IDs in source. Each lookup fails with the quoted field description if the view is missing or is
 * not a TextView. unbind nulls the three fields so the holder no longer references those views.
 */
package com.telnetra.announce.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

public class ActivityItemViewHolder$$ViewBinder<T extends ActivityItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_content, "field 'tv_title_content'"), R.id.tv_title_content, "field 'tv_title_content'");
        target.tv_place_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_place_content, "field 'tv_place_content'"), R.id.tv_place_content, "field 'tv_place_content'");
        target.tv_time_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_content, "field 'tv_time_content'"), R.id.tv_time_content, "field 'tv_time_content'");
    }

    @Override public void unbind(T target) {
        target.tv_title_content = null;
        target.tv_place_content = null;
        target.tv_time_content = null;
    }
}
