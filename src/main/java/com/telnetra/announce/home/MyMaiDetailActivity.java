/*
 * Shows one seller's detail screen: a header with rating, avatar, name, sex icon, city and view
 * count, an image banner, and three tabbed fragments. start passes the seller id as the "id"
 * extra, and initData reads it, hands it to each fragment under "param1", builds the pager and
 * tabs, then calls loadDetail. loadDetail posts the id to the server and, on a code-0 reply, fills
 * the header and the banner pages from the parsed data. The banner starts turning in initData and
 * stops in onPause, and the back view closes the activity.
 */
package com.telnetra.announce.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.telnetra.announce.ImageResources;
import com.telnetra.announce.R;
import com.telnetra.announce.adapter.TabPagerAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.banner.ImageResHolder;
import com.telnetra.announce.banner.UrlImageHolder;
import com.telnetra.announce.entity.MaiDeatilEntity;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.fragment.MaiDynamicFragment;
import com.telnetra.announce.fragment.MaiEvaluateFragment;
import com.telnetra.announce.fragment.MaiPageFragment;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  查看麦主详情的页面
 */
public class MyMaiDetailActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tl_dream_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_dream_content)
    ViewPager mViewPager;
    /**
     * Not bound from the layout; initData creates it.
     */
    TabPagerAdapter pagerAdapter;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar1;
    @Bind(R.id.ivMaiHead)
    ImageView ivMaiHead;
    @Bind(R.id.tvMaiName)
    TextView tvMaiName;
    @Bind(R.id.ivMaiSex)
    ImageView ivMaiSex;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.llytGuanzhu)
    LinearLayout llytGuanzhu;
    @Bind(R.id.llytAlter)
    LinearLayout llytAlter;
    @Bind(R.id.tvLook)
    TextView tvLook;
    /**
     * Holds the data object from the latest code-0 reply and is written only in the success
     * callback.
     */
    private MaiDeatilEntity.DataBean detailData;
    private String sellerId;
    /**
     * Backing lists for the banner pages: items are only ever added to them, and each list is
     * passed to setPages.
     */
    private ArrayList<Integer> bannerImageIds = new ArrayList<>();
    private ArrayList<String> bannerUrls = new ArrayList<>();

    /**
     * Receives clicks from ivLeft and llytAlter; a click on ivLeft closes the screen.
     */
    @OnClick({R.id.ivLeft, R.id.llytAlter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }


    /**
     * The "id" key must match the extra that initData reads.
     */
    public static void start(Context context, String sellerId) {
        Intent intent = new Intent(context, MyMaiDetailActivity.class);
        intent.putExtra("id", sellerId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_mai_detail;
    }

    @Override
    public void initViews() {
        tvTitle.setText("TA");
    }

    @Override
    public void initData() {
        sellerId = getIntent().getStringExtra("id");
        // A limit of 4 exceeds the three pages, so every fragment stays alive once it has been
        // created.
        mViewPager.setOffscreenPageLimit(4);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment pageFragment = new MaiPageFragment();
        Fragment dynamicFragment = new MaiDynamicFragment();
        Fragment evaluateFragment = new MaiEvaluateFragment();
        // All three fragments share this one Bundle and each reads the seller id from "param1".
        Bundle bundle = new Bundle();
        bundle.putString("param1",sellerId);
        pageFragment.setArguments(bundle);
        dynamicFragment.setArguments(bundle);
        evaluateFragment.setArguments(bundle);
        // The order of the addFragment calls sets the tab order: page 0 is the home tab, page 1
        // the activity tab and page 2 the reviews tab.
        pagerAdapter.addFragment(pageFragment, "主页");
        pagerAdapter.addFragment(dynamicFragment, "动态");
        pagerAdapter.addFragment(evaluateFragment, "评价");
        mViewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates one tab per adapter page and takes each tab's title from the
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // The request is asynchronous, so the banner below starts turning before its pages are
        // set.
        loadDetail();

        // Starts the banner's automatic turning with a 3000 ms interval; onPause calls
        // stopTurning() on the same banner, so the two calls act as a pair.
        convenientBanner.startTurning(3000L);

    }

    /**
     *  判断drawble是否存在
     * @param name  名字
     * @param clazz  类文件
     * @return -1 不存在
     */
    public static int getStaticInt(String name, Class<?> clazz) {
        // Looks up a field declared directly on clazz by name through reflection and reads its int
        // value. For a static field, the object argument to getInt is ignored. Any exception, for
        // example NoSuchFieldException when the name is absent, is printed, and -1 is returned
        // instead.
        int id = -1;
        try {
            Field field = clazz.getDeclaredField(name);
            id = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
       return id;
    }
    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    private void loadDetail() {
        // Without a network, only a toast is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            //网络不可用时的提示
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {

            Map<String, String> params = new HashMap<String, String>();
            //这里params里面的是访问网络需要的参数，一个key值（参数，相当于接口里的对应），后面的value值（相当于接口中的值）
            params.put("seller_id", sellerId);
            //访问网络的主要参数，第一个参数是网址，然后就是上面的params，最后一个是请求数据的回调方法（返回请求数据状态和内容）
            HttpUtils.post("http://api.announce.example/home/Yueta/getSellerDetail", params, new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    // If parsing gives null, nothing on screen changes.
                    MaiDeatilEntity data = JsonUtils.fromJson(json, MaiDeatilEntity.class);
                    if (data != null) {
                        // Code 0 fills the screen and code 100 shows a toast; any other code is
                        // ignored.
                        if (data.getCode() == 0) {
                            detailData = data.getData();
                            // The star value arrives as a string and is parsed for the bar, so
                            // "4.5" shows four and a half stars.
                            ratingBar1.setRating(Float.parseFloat(data.getData().getStar()));
                            ImageLoader.display(activity, data.getData().getHead_url(), ivMaiHead);
                            tvMaiName.setText(data.getData().getName());
                            tvLocation.setText(data.getData().getCity());
                            // TextUtils.equals handles null. A sex value that matches neither
                            // string leaves the icon the layout sets.
                            if (TextUtils.equals(data.getData().getSex(), "男")) {
                                ivMaiSex.setImageResource(R.mipmap.nan);
                            } else if (TextUtils.equals(data.getData().getSex(), "女")) {
                                ivMaiSex.setImageResource(R.mipmap.nv);
                            }
                            // A looked value of 12 produces "12人看过".
                            tvLook.setText(data.getData().getLooked() + "人看过");
                            // A non-empty slide list shows the URL images, and the banner keeps
                            // its default looping.
                            if (data.getData().getSlider_photo().size() > 0) {
                                for (int i = 0; i < data.getData().getSlider_photo().size(); i++) {
                                    bannerUrls.add(data.getData().getSlider_photo().get(i).getPhoto_url());
                                }
                                convenientBanner.setPages(new CBViewHolderCreator() {
                                    public UrlImageHolder createHolder() {
                                        return new UrlImageHolder();
                                    }
                                }, bannerUrls);
                                // Refreshes the banner so the newly set pages are drawn.
                                convenientBanner.notifyDataSetChanged();
                            } else {
                                //没有轮播图时显示默认图片，且不循环
                                bannerImageIds.add(getStaticInt("ic_default_adimage", ImageResources.Drawables.class));
                                convenientBanner.setPages(new CBViewHolderCreator() {
                                    public ImageResHolder createHolder() {
                                        return new ImageResHolder();
                                    }
                                }, bannerImageIds);
                                convenientBanner.notifyDataSetChanged();
                                // Looping is turned off because only one default page exists.
                                convenientBanner.setCanLoop(false);
                            }

                        } else if (data.getCode() == 100) {
                            ToastUtil.show(activity, "该麦主正在审核中");
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }

            }
            );

        }
    }
}
