/*
 * Shows a tabbed message screen: a ViewPager filled by InviteStatePagerAdapter under a
 * SlidingTabLayout, set up in the same order as the other tabbed screens. onCreate sets the layout
 * and initData sets the header title. onDelayedLoad attaches the adapter before initHeader styles
 * the tabs and links them to the pager.
 */
package com.telnetra.announce.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.adapter.InviteStatePagerAdapter;

import frame.activity.BaseTitleActivity;
import frame.util.screen.ScreenUtil;
import frame.view.SlidingTabLayout;

public class MineYaoyueActivity extends BaseTitleActivity {

    private InviteStatePagerAdapter adapter;
    @Bind(R.id.tabs)
    SlidingTabLayout mSlidingTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mine_yaoyue);
    }

    @Override
    public int exitOnDoubleBack() {
        return MODE_BACK;
    }

    @Override
    public void initData() {
        super.initData();
        setHeaderTitle("邀约消息");
    }

    @Override
    public void onDelayedLoad() {
        // The adapter is set before initHeader, so the pager already has it when setViewPager
        // links the tabs.
        adapter = new InviteStatePagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
        initHeader();
    }

    private void initHeader() {
        mSlidingTabLayout.setTabTitleTextSize(13);
        mSlidingTabLayout.setTabTitleColors(0xFFFF9800, 0xFF999999);
        mSlidingTabLayout.setSelectedIndicatorColors(Color.parseColor("#FF9800"));
        // This is half the screen width by integer division, so 1080 px gives 540 px. The tabs are
        // spread evenly, and the indicator uses the same color as the first title color.
        mSlidingTabLayout.setTabStripWidth(ScreenUtil.getScreenWidth() / 2);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int i) {
                return Color.parseColor("#FF9800");
            }
        });
    }
}
