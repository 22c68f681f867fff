/*
 * Shows a tabbed screen: a ViewPager filled by ProductStatePagerAdapter with a SlidingTabLayout
 * above it. The base activity drives the calls in order. onCreate sets the layout, initData sets
 * the header title, and onDelayedLoad builds the adapter and then styles and links the tabs.
 * Tapping the back view closes the screen.
 */
package com.telnetra.announce.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.adapter.ProductStatePagerAdapter;

import frame.activity.BaseTitleActivity;
import frame.util.screen.ScreenUtil;
import frame.view.SlidingTabLayout;

public class MineAnnoucementActivity extends BaseTitleActivity {

    @Bind(R.id.tabs)
    SlidingTabLayout mSlidingTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    @Bind(R.id.tv_back)
    TextView tv_back;
    private ProductStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mine_annoucement);
    }

    @Override
    public int exitOnDoubleBack() {
        return MODE_BACK;
    }

    @Override
    public void initData() {
        super.initData();
        setHeaderTitle("通告消息");
    }

    @Override
    public void onDelayedLoad() {
        // The adapter is set before initHeader runs, so the pager already has it when setViewPager
        // links the tab layout to the pager.
        adapter = new ProductStatePagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
        initHeader();
    }

    private void initHeader() {
        mSlidingTabLayout.setTabTitleTextSize(13);
        mSlidingTabLayout.setTabTitleColors(0xFFFF9800, 0xFF999999);
        mSlidingTabLayout.setSelectedIndicatorColors(Color.parseColor("#FF9800"));
        // This is half the screen width by integer division, so 1080 px gives a 540 px strip. The
        // first title color is the same as the indicator color.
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

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        // super.onClick runs first for the base class's own views; tv_back then closes the
        // activity.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
