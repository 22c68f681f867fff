/*
 * Feeds a two-page pager: page 0 is a ProductStateListFragment and page 1 is a
 * MineJoinStateListFragment, each built with its own position. Titles and the page count come from
 * TITLES.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnetra.announce.mine.fragment.MineJoinStateListFragment;
import com.telnetra.announce.mine.fragment.ProductStateListFragment;

/**
 * Pager of 我的通告: the notices the user published, then the ones the user signed up for.
 */
public class ProductStatePagerAdapter extends FragmentPagerAdapter {

    /**
     * The order must match getItem. A third title would raise the count to 3, and page 2 would
     * also get a MineJoinStateListFragment.
     */
    private static final String[] TITLES = {"我发布的", "我报名的"};

    public ProductStatePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ProductStateListFragment.newInstance(position);
        }
        return MineJoinStateListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
