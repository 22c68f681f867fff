/*
 * A variant of the tabbed screen that reuses the same layout and ProductStatePagerAdapter, but
 * styles the tabs all in white and sets no header title. Its back view gets a plain click listener
 * in onCreate instead of an annotated handler. The lifecycle order is the same: the layout is set
 * in onCreate, then the adapter and tabs are set up in onDelayedLoad.
 */
package com.telnetra.announce.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.adapter.ProductStatePagerAdapter;

import frame.activity.BaseTitleActivity;
import frame.util.screen.ScreenUtil;
import frame.view.SlidingTabLayout;

public class MineAnnoucementActivity_v2 extends BaseTitleActivity {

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
        // This relies on tv_back being bound already when setContentView returns; if it is not,
        // this call throws a NullPointerException.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int exitOnDoubleBack() {
        return MODE_NO_TITLE;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDelayedLoad() {
        adapter = new ProductStatePagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
        initHeader();
    }

    private void initHeader() {
        mSlidingTabLayout.setTabTitleTextSize(13);
        // Both title colors are the same, so selected and unselected tab titles look alike. The
        // tabs are also not spread evenly across the strip.
        mSlidingTabLayout.setTabTitleColors(0xFFFFFFFF, 0xFFFFFFFF);
        mSlidingTabLayout.setSelectedIndicatorColors(Color.parseColor("#FFFFFF"));
        mSlidingTabLayout.setTabStripWidth(ScreenUtil.getScreenWidth() / 2);
        mSlidingTabLayout.setDistributeEvenly(false);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int i) {
                return Color.parseColor("#FFFFFF");
            }
        });
    }
}
