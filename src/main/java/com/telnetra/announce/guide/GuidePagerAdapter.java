/*
 * Serves a fixed list of prebuilt views to a ViewPager, using each View itself as the page object.
 * instantiateItem adds the list entry at the given position to the container and returns it,
 * destroyItem removes it, and isViewFromObject compares by identity.
 */
package com.telnetra.announce.guide;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 指引页的Adapter
 */
public class GuidePagerAdapter extends PagerAdapter {

    //图片集合
    private List<View> pages;

    public GuidePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    /**
     * A null list yields zero pages instead of failing on size().
     */
    @Override
    public int getCount() {
        //页面数量
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the very View it added.
        return view == o;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        //移除相应位置的View
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        //添加当前位置的View，并返回
        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState is empty, so nothing is restored.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void finishUpdate(View container) {
    }
}
