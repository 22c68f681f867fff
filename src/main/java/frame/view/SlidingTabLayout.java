/*
 * Builds one TextView tab per adapter page inside a TabIndicatorStrip, the only child this view
 * scrolls. setViewPager clears the strip and rebuilds it, so set title colors, text size and
 * distributeEvenly before calling it; later changes do not reach existing tabs. A PageListener
 * registered on the pager keeps the indicator position, the title colors and the horizontal scroll
 * in step with paging.
 */
package frame.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row for a ViewPager: one title per page from PagerAdapter.getPageTitle, an indicator under
 * the selected tab that follows the scrolling; a tap selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Indicator color per tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final TabIndicatorStrip tabStrip;
    private ViewPager viewPager;
    private boolean distributeEvenly;
    private int selectedTitleColor = 0xFF333333;
    private int titleColor = 0xFF999999;
    private int titleTextSize = 14;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the strip to at least the view's width, which the
        // even-distribution weights need to split the full row.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabIndicatorStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.setCustomColorizer(colorizer);
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedColors(colors);
    }

    /**
     * Width of the indicator in px; it is centered under a wider tab.
     */
    public void setTabStripWidth(int width) {
        tabStrip.setIndicatorWidth(width);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setTabTitleColors(int selectedColor, int color) {
        selectedTitleColor = selectedColor;
        titleColor = color;
    }

    /**
     * Size in sp.
     */
    public void setTabTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // Tab padding is 12dp in pixels, truncated; at density 2 it is 24px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // The pager must already have its adapter. Tabs come from getCount at this moment, so
        // pages added later get no tab until setViewPager runs again.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            tab.setPadding(padding, padding, padding, padding);
            // Copied into a final local so each tab's click listener captures its own page index
            // rather than the loop variable.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among tabs. Otherwise each tab is as
            // wide as its text, and the row may grow past the view and scroll.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, lp);
        }
        // Brings colors and indicator to the pager's current page at once, without waiting for a
        // page event.
        updateTitleColors(viewPager.getCurrentItem());
        tabStrip.setScrollPosition(viewPager.getCurrentItem(), 0);
    }

    private void updateTitleColors(int selected) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == selected ? selectedTitleColor : titleColor);
        }
    }

    /**
     * Scrolls so the tab, shifted by the drag fraction, sits centered. For a tab at left 300,
     * width 100 and view width 400: offset 0 gives 300 - 150 = 150, and offset 0.5 gives 350 - 150
     * = 200. HorizontalScrollView clamps values outside its range.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Keeps the selected tab centered where the row is wider than the view.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left of the drag and positionOffset the fraction toward
            // the next, so indicator and scroll move continuously while dragging.
            tabStrip.setScrollPosition(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Title colors change only here, on selection, not during a drag.
            updateTitleColors(position);
            tabStrip.setScrollPosition(position, 0);
            scrollToTab(position, 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
