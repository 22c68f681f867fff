/*
 * Builds a three-tab pager in initViews. Each tab's fragment gets its own argument bundle carrying
 * the same target usercode, and the tab strip is bound to the pager so tabs and pages move
 * together.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.TabPagerAdapter;
import com.telnetra.announce.mine.fragment.Artist.ArtistAlbumFragment;
import com.telnetra.announce.mine.fragment.Artist.ArtistDetailFragment;
import com.telnetra.announce.mine.fragment.Artist.ArtistDynamicFragment;

import frame.activity.BaseTitleActivity;

/**
 * An artist's page: the profile, album and moments tabs of the user whose usercode comes as
 * "tgId".
 */
public class ArtistDetailActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_detail);
    }

    @Override
    public void initViews() {
        setTitleText("艺人");
        ViewPager pager = (ViewPager) findViewById(R.id.vp_artist_content);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(withTarget(new ArtistDetailFragment()), "资料");
        adapter.addFragment(withTarget(new ArtistAlbumFragment()), "相册");
        adapter.addFragment(withTarget(new ArtistDynamicFragment()), "动态");
        // With three pages, a limit of 2 keeps both other pages alive from any tab, so switching
        // tabs does not destroy and rebuild the fragments.
        pager.setOffscreenPageLimit(2);
        // The tab strip set up next takes its labels from the titles given to the adapter.
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tl_artist_tabs)).setupWithViewPager(pager);
    }

    /**
     * Makes a new Bundle for each fragment; if the intent has no tgId extra, null is passed on.
     */
    private Fragment withTarget(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("tgId", getIntent().getStringExtra("tgId"));
        fragment.setArguments(args);
        return fragment;
    }
}
