/*
 * Shows the profile screen for the account whose id the start helper puts into the intent.
 * initViews sets up the title bar. initData reads the id, compares it with the stored usercode to
 * choose between owner and visitor controls, builds three tab fragments that share the id, and
 * calls loadDetail. loadDetail's callback fills the header and banner and stores detailData, which
 * the chat and llytYueta clicks need before they do anything. The followEnabled flag lets only one
 * toggleFollow request run at a time.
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
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.adapter.TabPagerAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.MaiDeatilEntity;
import com.telnetra.announce.fragment.MaiDynamicFragment;
import com.telnetra.announce.fragment.MaiEvaluateFragment;
import com.telnetra.announce.fragment.MaiPageFragment;
import com.telnetra.announce.banner.ImageResHolder;
import com.telnetra.announce.banner.UrlImageHolder;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import io.rong.imkit.RongIM;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MaiDetailActivity extends BaseActivity {
    @Bind(R.id.tl_dream_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_dream_content)
    ViewPager mViewPager;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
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
    @Bind(R.id.llytBottom)
    LinearLayout llytBottom;
    @Bind(R.id.tvLook)
    TextView tvLook;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner; //顶部广告栏控件
    /**
     * Holds the three tab fragments in the order they are added, and that order is also the
     * ViewPager page order.
     */
    TabPagerAdapter pagerAdapter;
    /**
     * Comes from the "id" extra and is sent as seller_id, user_id and friend_id, and it is also
     * handed to the tab fragments and to the private chat.
     */
    private String targetId;
    /**
     * Stays null until loadDetail gets code 0, and the chat and llytYueta clicks do nothing while
     * it is null.
     */
    private MaiDeatilEntity.DataBean detailData;
    /**
     * Fallback banner resource ids, to which loadDetail appends ic_default_adimage when the server
     * returns no slider photos.
     */
    private ArrayList<Integer> defaultImageIds = new ArrayList<>();
    /**
     * Gates llytGuanzhu taps: onClick clears it before calling toggleFollow, and every exit of
     * toggleFollow sets it back, so taps in between are ignored.
     */
    private boolean followEnabled = true;
    /**
     * Banner image URLs copied from slider_photo, and this same list object is passed to the
     * banner.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mai_detail;
    }

    /**
     * The id goes into the "id" extra that initData reads, so passing null leaves targetId null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MaiDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        tvTitle.setText("TA");
        tvRight.setVisibility(View.GONE);
        // ivRight takes tvRight's place as the right-hand title action, and tapping it calls
        // addFriend.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_add_friend);
    }

    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("id");
        // TextUtils.equals compares contents and treats two nulls as equal; when the id matches
        // the stored usercode, llytAlter is shown and the follow and bottom bars are hidden.
        if (TextUtils.equals(targetId, MApplication.userPrefs.getString("usercode", ""))) {
            llytAlter.setVisibility(View.VISIBLE);
            llytGuanzhu.setVisibility(View.GONE);
            llytBottom.setVisibility(View.GONE);
        } else {
            llytGuanzhu.setVisibility(View.VISIBLE);
            llytBottom.setVisibility(View.VISIBLE);
            llytAlter.setVisibility(View.GONE);
        }
        //设置标签
        mViewPager.setOffscreenPageLimit(4);
        // With three tabs and an off-screen limit of 4, no fragment is torn down while swiping
        // between them.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment pageFragment = new MaiPageFragment();
        Fragment dynamicFragment = new MaiDynamicFragment();
        Fragment evaluateFragment = new MaiEvaluateFragment();
        // One Bundle is shared by all three fragments, and it carries the id under the key param1.
        Bundle bundle = new Bundle();
        bundle.putString("param1", targetId);
        pageFragment.setArguments(bundle);
        dynamicFragment.setArguments(bundle);
        evaluateFragment.setArguments(bundle);
        pagerAdapter.addFragment(pageFragment, "主页");
        pagerAdapter.addFragment(dynamicFragment, "动态");
        pagerAdapter.addFragment(evaluateFragment, "评价");
        mViewPager.setAdapter(pagerAdapter);
        // The TabLayout takes its tab titles from the adapter, so the titles added above label the
        // three tabs in that order.
        mTabLayout.setupWithViewPager(mViewPager);
        // The request is asynchronous, so the banner starts turning before it has any pages, and
        // the pages are set later in the callback.
        loadDetail();
        // Pages advance every 3000 ms, and onPause stops the turning.
        convenientBanner.startTurning(3000L);
    }

    /**
     * 初始化测试banner数据
     */
    private void initDefaultImages() {
        // Looks up ic_test_0 through ic_test_3 by name, and a name that doesn't resolve adds -1 to
        // the list.
        for (int i = 0; i < 4; i++) {
            //获取resources中图片的id
            defaultImageIds.add(getResourceId("ic_test_" + i, ImageResources.Drawables.class));
        }
    }

    /**
     * 根据图片名，返回当前图片Id
     */
    public static int getResourceId(String name, Class<?> clazz) {
        // Falls back to -1 when the named field is missing or can't be read, so callers get -1
        // instead of an exception.
        int id = -1;
        Field field;
        try {
            field = clazz.getDeclaredField(name);
            // For a static field getInt ignores its object argument, so passing the Field itself
            // reads the class constant.
            id = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void releaseResources() {

    }

    private void loadDetail() {
        // When offline, the method only shows a toast and returns, so detailData stays null and
        // the header and banner keep their layout defaults.
        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("seller_id", targetId);
        HttpUtils.request("http://api.example/home/Yueta/getSellerDetail", map, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // A response that doesn't parse gives null, and the screen is then left as it is.
                MaiDeatilEntity data = JsonUtils.fromJson(json, MaiDeatilEntity.class);
                if (data != null) {
                    // Code 0 fills the screen, code 100 shows a toast, and any other code changes
                    // nothing.
                    if (data.getCode() == 0) {
                        detailData = data.getData();
                        // The star value arrives as a string and is parsed, for example "4.5"
                        // gives a 4.5 rating.
                        ratingBar1.setRating(Float.parseFloat(data.getData().getStar()));
                        ImageLoader.displayImage(MaiDetailActivity.this, data.getData().getHead_url(), ivMaiHead);
                        tvMaiName.setText(data.getData().getName());
                        tvLocation.setText(data.getData().getCity());
                        // Only the two exact sex strings set an icon, and any other value leaves
                        // ivMaiSex as the layout has it.
                        if (TextUtils.equals(data.getData().getSex(), "男")) {
                            ivMaiSex.setImageResource(R.mipmap.nan);
                        } else if (TextUtils.equals(data.getData().getSex(), "女")) {
                            ivMaiSex.setImageResource(R.mipmap.nv);
                        }
                        // The looked count is joined with suffix text, for example 12 becomes
                        // "12人看过".
                        tvLook.setText(data.getData().getLooked() + "人看过");
                        //图片
                        if (data.getData().getSlider_photo().size() > 0) {
                            for (int i = 0; i < data.getData().getSlider_photo().size(); i++) {
                                photoUrls.add(data.getData().getSlider_photo().get(i).getPhoto_url());
                            }
                            convenientBanner.setPages(new CBViewHolderCreator<UrlImageHolder>() {
                                @Override
                                public UrlImageHolder createHolder() {
                                    return new UrlImageHolder();
                                }
                            }, photoUrls);
                            convenientBanner.notifyDataSetChanged();
                        } else {
                            // Adds one resource id, turned into an image by ImageResHolder, and
                            // turns off looping so the banner does not cycle its single page.
                            defaultImageIds.add(getResourceId("ic_default_adimage", ImageResources.Drawables.class));
                            convenientBanner.setPages(new CBViewHolderCreator<ImageResHolder>() {
                                @Override
                                public ImageResHolder createHolder() {
                                    return new ImageResHolder();
                                }
                            }, defaultImageIds);
                            convenientBanner.notifyDataSetChanged();
                            convenientBanner.setCanLoop(false);
                        }
                    } else if (data.getCode() == 100) {
                        ToastUtil.show(activity, "该麦主正在审核中");
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The request sends only user_id and no on or off state, and the toast shows whatever msg the
     * server returns.
     */
    private void toggleFollow() {
        if (!NetworkUtil.isConnected(activity)) {
            // onClick cleared followEnabled before calling this, so this early return has to
            // restore it or llytGuanzhu would stop responding.
            followEnabled = true;
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", targetId);
        HttpUtils.request("http://api.example/home/user/followChange", map, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // Reset before parsing, so an unparseable reply still lets the next tap through.
                followEnabled = true;
                BaseResponse data = JsonUtils.fromJson(json, BaseResponse.class);
                if (data != null) {
                    if (data.getCode() == 1) {

                    }
                    ToastUtil.show(activity, data.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                followEnabled = true;
                helper.showError();
            }
        });
    }

    /**
     * Not gated by followEnabled, so each ivRight tap that gets past the binder's debounce sends
     * its own friend_id request.
     */
    private void addFriend() {
        if (!NetworkUtil.isConnected(activity)) {
            followEnabled = true;
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("friend_id", targetId);
        HttpUtils.request("http://api.example/home/Friends/addFriend", map, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                BaseResponse data = JsonUtils.fromJson(json, BaseResponse.class);
                if (data != null) {
                    if (data.getCode() == 1) {

                    }
                    ToastUtil.show(activity, data.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                helper.showError();
            }
        });
    }


    @OnClick({R.id.ivLeft, R.id.llytMessage, R.id.llytChat, R.id.llytYueta, R.id.llytGuanzhu, R.id.ivRight,
            R.id.llytAlter})
    public void onClick(View view) {
        // The ids in @OnClick have to match the views given listeners in the binder, because the
        // ids not listed here fall to the default case.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llytMessage:
                ToastUtil.show(activity, "此功能尚未开通");
                break;
            case R.id.llytChat:
                // Needs both a RongIM instance and loaded details, since the chat title comes from
                // detailData's name.
                if (RongIM.getInstance() != null && detailData != null) {
                    RongIM.getInstance().startPrivateChat(activity, targetId, detailData.getName());
                }
                break;
            case R.id.llytYueta:
                if (detailData != null) {
                    // Passes the loaded head URL and name along with targetId, so tapping before
                    // loadDetail succeeds does nothing.
                    HomeYueTaActivity.start(activity, targetId, detailData.getHead_url(), detailData.getName());
                }
                break;
            case R.id.llytGuanzhu:
                // Clears the flag before sending, so a second tap during the request is ignored
                // until toggleFollow resets it.
                if (followEnabled) {
                    followEnabled = false;
                    toggleFollow();
                }
                break;
            case R.id.ivRight:
                addFriend();
                break;
            default:
                break;
        }
    }
}
