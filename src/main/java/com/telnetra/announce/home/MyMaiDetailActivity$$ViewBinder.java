/*
 * Connects the detail activity's view fields to the views in its layout and routes two views'
 * clicks to the activity's onClick, then clears those fields again. bind looks up each id in
 * source through the finder, casts the view to the field's type and stores it on the target.
 * unbind nulls the same thirteen fields so the activity stops holding the views. bind must run
 * before any bound field is read, and unbind leaves those fields null afterwards.
 */
package com.telnetra.announce.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telnetra.announce.R;

public class MyMaiDetailActivity$$ViewBinder<T extends MyMaiDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails for an id that is missing from source, and the description string
        // names the field, so a broken binding reports which field caused it.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.tl_dream_tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tl_dream_tabs, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_dream_content, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_dream_content, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
        target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
        view = finder.findRequiredView(source, R.id.ivMaiHead, "field 'ivMaiHead'");
        target.ivMaiHead = finder.castView(view, R.id.ivMaiHead, "field 'ivMaiHead'");
        view = finder.findRequiredView(source, R.id.tvMaiName, "field 'tvMaiName'");
        target.tvMaiName = finder.castView(view, R.id.tvMaiName, "field 'tvMaiName'");
        view = finder.findRequiredView(source, R.id.ivMaiSex, "field 'ivMaiSex'");
        target.ivMaiSex = finder.castView(view, R.id.ivMaiSex, "field 'ivMaiSex'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.llytGuanzhu, "field 'llytGuanzhu'");
        target.llytGuanzhu = finder.castView(view, R.id.llytGuanzhu, "field 'llytGuanzhu'");
        // llytAlter is both a field and a click source, so its lookup description names both, and
        // the view gets the listener below.
        view = finder.findRequiredView(source, R.id.llytAlter, "field 'llytAlter' and method 'onClick'");
        target.llytAlter = finder.castView(view, R.id.llytAlter, "field 'llytAlter'");
        // DebouncingOnClickListener passes clicks through doClick and drops repeat clicks that
        // arrive too quickly, so a fast double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLook, "field 'tvLook'");
        target.tvLook = finder.castView(view, R.id.tvLook, "field 'tvLook'");
        // ivLeft is looked up only to attach a listener and gets no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned, so the target keeps no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.convenientBanner = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ivRight = null;
        target.ratingBar1 = null;
        target.ivMaiHead = null;
        target.tvMaiName = null;
        target.ivMaiSex = null;
        target.tvLocation = null;
        target.llytGuanzhu = null;
        target.llytAlter = null;
        target.tvLook = null;
    }
}
