/*
 * Shows a three-page swipeable introduction of full-size images in a ViewPager, with a row of
 * tappable indicator views and a button that appears only on the last page. onCreate builds one
 * ImageView per resource id into a list that GuidePagerAdapter serves. It registers this activity
 * as the page-change listener, then creates one indicator per image, tagged with its index.
 * Swiping reaches onPageSelected, and tapping an indicator reaches onClick, which moves the pager;
 * both record the index in currentPage. The button hands control to JumpManager.
 */
package com.telnetra.announce.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnetra.announce.R;

import frame.jump.JumpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuidePageActivity extends Activity implements ViewPager
        .OnPageChangeListener, View.OnClickListener {

    // 图片资源id
    private int[] pageImageIds = new int[]{
            R.mipmap.bootpage_one,
            R.mipmap.bootpage_two,
            R.mipmap.bootpage_three
    };

    /**
     * Its visibility is switched in onPageSelected: visible only at page index 2, the last of the
     * three images.
     */
    private Button goButton;
    // 图片集合
    private List<View> pageViews;
    // 图片控件
    private ImageView pageImage;

    private GuidePagerAdapter pagerAdapter;

    private ViewPager viewPager;
    // 当前页索引
    private int currentPage;

    // 指示器集合
    private ImageView[] indicators;

    // 启动页面
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuidePageActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_pages);
        goButton = (Button) findViewById(R.id.btn_go);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes code 4 with no argument, so JumpManager decides where to go; nothing else
                // in this activity runs after the tap.
                JumpManager.getInstance().jump(4, null);
            }
        });
        // 初始化图片集合
        pageViews = new ArrayList<View>();

        // One params object is shared by all page images, and FIT_XY stretches each image to the
        // view's bounds whatever its aspect ratio.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 将图片添加到集合中
        for (int pageImageId : pageImageIds) {
            // The field is overwritten on each pass, so after the loop it refers only to the last
            // image.
            pageImage = new ImageView(this);
            pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
            pageImage.setLayoutParams(layoutParams);
            pageImage.setImageResource(pageImageId);
            pageViews.add(pageImage);
        }

        // 实例化ViewPager
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 实例化adapter
        pagerAdapter = new GuidePagerAdapter(pageViews);
        // 设置ViewPager的adapter
        viewPager.setAdapter(pagerAdapter);
        // 设置页面切换监听器
        viewPager.setOnPageChangeListener(this);

        // 初始化指示器
        initIndicators();
    }

    /**
     * 初始化指示器
     */
    private void initIndicators() {

        // Indicators are appended to the LinearLayout with id ll, so activity_guide_pages must
        // contain it or addView below fails on null.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll);
        // 创建指示器数组,大小是引导页数量
        indicators = new ImageView[pageImageIds.length];
        // 指示器布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Margins are raw pixels, not dp: 20 px on every side of each indicator.
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        layoutParams.topMargin = 20;
        layoutParams.bottomMargin = 20;
        // 将指示器添加到布局管理器中
        for (int i = 0; i < pageImageIds.length; i++) {
            ImageView imageView = new ImageView(this);

            // The same params instance is reused for every indicator, so all get identical
            // margins.
            linearLayout.addView(imageView, layoutParams);

            indicators[i] = imageView;
            indicators[i].setOnClickListener(this);
            // The boxed index stored here is what onClick unboxes to know which page to show.
            indicators[i].setTag(i);
        }
        // 设置默认显示的页
        currentPage = 0;
    }

    /**
     * 跳到当前页面
     *
     * @param targetIndex
     */
    private void goToPage(int targetIndex) {
        // Out-of-range indices are ignored; with three images the accepted values are 0, 1 and 2.
        if (targetIndex >= 0 && targetIndex < pageImageIds.length) {
            viewPager.setCurrentItem(targetIndex);
        }
    }

    /**
     * 设置当前显示的页索引
     *
     * @param currentIndex
     */
    private void setCurrentIndex(int currentIndex) {
        // Returns early for an index outside 0 to length - 1 or equal to the current one; with
        // three images, index 3 fails because 3 > 2.
        if (currentIndex < 0 || currentIndex > pageImageIds.length - 1 ||
                currentPage == currentIndex) {
            return;
        }
        currentPage = currentIndex;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: swiping to index 2 sets currentPage to 2 and shows the button; swiping back to
        // 1 hides it, and INVISIBLE keeps its layout space.
        setCurrentIndex(position);
        if(position == 2)
            goButton.setVisibility(View.VISIBLE);
        else
            goButton.setVisibility(View.INVISIBLE);
    }

    //ImageView的OnClick事件
    @Override
    public void onClick(View v) {
        // Only indicators are registered with this listener, and each carries an Integer tag; a
        // view without one would fail this cast.
        int position = (Integer) v.getTag();
        // 滑动到点击指向的page
        goToPage(position);
        // 设置当前页为点击指向的page
        setCurrentIndex(position);
    }
}
