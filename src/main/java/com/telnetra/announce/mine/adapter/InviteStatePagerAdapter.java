/*
 * Supplies the pages of a tabbed pager from the yaoyue_state string array, whose entries become
 * the tab titles and whose length is the page count. Position 0 gets an InviteFragment and every
 * other position an InviteMeFragment, each created with its position as its type.
 */
package com.telnetra.announce.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.fragment.InviteFragment;
import com.telnetra.announce.mine.fragment.InviteMeFragment;

public class InviteStatePagerAdapter extends FragmentPagerAdapter {

    private Context context ;

    private String[] stateNames;

    public InviteStatePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

        Resources res = context.getResources();
        stateNames = res.getStringArray(R.array.yaoyue_state);
    }

    @Override
    public Fragment getItem(int position) {
        // With a three-entry array, positions 1 and 2 both fall through to InviteMeFragment, each
        // told its own position.
        if ( position == 0 ) {
            return InviteFragment.newInstance(position);
        }

        return InviteMeFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return stateNames[position];
    }

    @Override
    public int getCount() {
        return stateNames.length;
    }
}
