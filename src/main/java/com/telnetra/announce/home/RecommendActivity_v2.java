/*
 * Home screen activity: a list of announcements under a header that holds an auto-turning banner,
 * an artist card picker, two count labels and two clickable cards. initViews builds the header,
 * configures ListViewManager with the adapter and pull-to-refresh frame, and then requests
 * banners, checks the app version and asks for location permission. Every HomePresenter call
 * carries a requestType that onResult switches on: 0 artists, 2 announcements, 3 banners, 4
 * counts. A refresh resets page and requests counts and artists, and the announcements request is
 * issued only from the artist result. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.telnetra.announce.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.common.app.AppComponent;
import com.telnetra.announce.banner.UrlImageHolder;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.common.ApkInstaller;
import com.telnetra.announce.common.entity.APPInfoEntity;
import com.telnetra.announce.common.presenter.AppInfoPresenter;
import com.telnetra.announce.entity.BannerEntity;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.home.adapter.ArtistCardAdapter;
import com.telnetra.announce.home.adapter.RecommendsAdapter_v3;
import com.telnetra.announce.home.entity.RecdAnnouncementEntity;
import com.telnetra.announce.home.entity.RecommentArtistEntity;
import com.telnetra.announce.home.entity.RecommentNumEntity;
import com.telnetra.announce.home.presenter.HomePresenter;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.util.app.VersionUtil;
import frame.view.recycler.EmptyView;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;
import frame.view.recycler.RecyclerDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class RecommendActivity_v2 extends BaseTitleActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RecommendsAdapter_v3.OnItemClickListener, MvpView, ListViewManager.RefreshListener, ListViewManager.LoadMoreListener {

    /**
     * These three fields are filled by RecommendActivity_v2$$ViewBinder.bind and set back to null
     * by its unbind.
     */
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    @Bind(R.id.fab_publish)
    FloatingActionButton fab_publish;

    /**
     * Created in initViews; onResult case 2 and onItemClick use it, so both need initViews to have
     * run.
     */
    private ListViewManager listHelper;

    /**
     * The header views below are looked up from the inflated header in initViews and are null
     * before it.
     */
    ConvenientBanner bannerView;
    private List<BannerEntity.DataBean> bannerList;
    DiscreteScrollView artistPicker;
    RelativeLayout artistLayout;
    RelativeLayout announcementLayout;
    TextView artistNumText;
    TextView announceNumText;

    /**
     * Replaced with a new adapter each time a non-empty artist list arrives.
     */
    ArtistCardAdapter artistAdapter;
    /**
     * Created on the first checkAppVersion call and reused after that.
     */
    AppInfoPresenter appInfoPresenter;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not read it.
     */
    private final int requestCode = 127;
    /**
     * Holds the picture urls given to bannerView.setPages; case 3 of onResult appends to it.
     */
    private ArrayList<String> bannerUrls=new ArrayList<>();

    /**
     * Both factory overrides go through createPresenter, so each call returns a new HomePresenter;
     * getPresenter() is cast to HomePresenter throughout this class.
     */
    @Override
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object createPresenterObject() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Registering with EventBus here lets onEventMainThread receive CityChangeEvent on the main
     * thread until onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomment);
        setBackEnabled(false);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("首页");
        setRightText("广州市");
        // The bundle type "1" is the same value that onEventMainThread requires of a
        // CityChangeEvent before it updates this label.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                JumpManager.getInstance().jump(30, bundle, null);
            }
        });

    }

    /**
     * 1-based page number sent with the artist and announcement requests. onRefresh resets it to 1
     * and case 2 of onResult increments it, so after one refresh that completes it is 2.
     */
    private int page = 1;

    @Override
    public void initViews() {
        // The header is inflated without a parent and added as a header view of trFootList, so it
        // scrolls with the list.
        View articlesHeader = getLayoutInflater().inflate(R.layout.layout_recommend_header_v2, null);
        announceNumText = (TextView) articlesHeader.findViewById(R.id.tv_announce_num);
        artistNumText=(TextView) articlesHeader.findViewById(R.id.tv_artist_num);

        bannerView = (ConvenientBanner) articlesHeader.findViewById(R.id.convenientBanner);
        artistPicker = (DiscreteScrollView) articlesHeader.findViewById(R.id.artist_picker);
        announcementLayout=(RelativeLayout) articlesHeader.findViewById(R.id.rl_recommend_announcement);
        announcementLayout.setOnClickListener(this);
        artistLayout=(RelativeLayout) articlesHeader.findViewById(R.id.rl_recomend_artist);
        artistLayout.setOnClickListener(this);
        trFootList.addHeaderView(articlesHeader);

        //设置上拉加载
        ptrHomeMaterialStylePtrFrame.setLoadMoreEnable(true);

        // Flips the banner every 3000 ms; onPause stops the turning.
        bannerView.startTurning(3000L);

        // A staggered grid with span count 1 lays the items out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new RecyclerDivider(this,
                LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.list_divider_h4_f8)));

        RecommendsAdapter_v3 adapter = new RecommendsAdapter_v3(this);
        adapter.setListener(this);

        // The refresh and load-more listeners are set before setConfig hands the adapter,
        // recycler, empty view and refresh frame to the helper.
        listHelper = new ListViewManager();
        listHelper.init();
        listHelper.setRefreshListener(this);
        listHelper.setLoadMoreListener(this);
        EmptyView emptyView=new EmptyView();
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(layoutManager)
                .setEmptyView(emptyView)
                .setPtrFrameLayout(ptrHomeMaterialStylePtrFrame)
                .build();
        listHelper.setConfig(recyclerConfig);

        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dpToPx(RecommendActivity_v2.this, 80f));

        // Artist, announcement and count data are not requested here; they come only from
        // loadHomeData, which onRefresh calls.
        loadBanners();
        checkAppVersion();
        requestLocationPermission();
    }



    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens before initViews has assigned bannerView.
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    ArrayList<RecommentArtistEntity.ArtistListBean> artists = new ArrayList<>();

    /**
     * Only events of type "1" change the label. Every "市" is stripped, so "广州市" becomes "广州"; a
     * name without "市" is shown as it is, which is what replaceAll would give too.
     */
    public void onEventMainThread(CityChangeEvent event) {
        if (event.getType().equals("1")) {
            if (event.getCity().indexOf("市") == -1) {

                setRightText(event.getCity());
            } else {
                setRightText(event.getCity().replaceAll("市", ""));
            }

        }

    }


    @Override
    @OnClick(R.id.fab_publish)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_publish:
                //发表新帖子//
                JumpManager.getInstance().jump(40, null, null);
                break;
            case R.id.rl_recommend_announcement:
                //进入最近招聘页面
                JumpManager.getInstance().jump(37,null,null);
                break;
            case R.id.rl_recomend_artist:
                //进入推荐艺人列表
                JumpManager.getInstance().jump(39, null, null);
                break;
        }
    }

    // 加载首页数据
    private void loadHomeData() {
        //获得所有的数据
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // With no network, refreshComplete is called here because no request is made and
            // onLoadComplete will not come to stop the refresh indicator.
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        } else {
            //请求获得所有的信息
            Map<String, String> noticeNum=new HashMap<>();
            // usercode falls back to "" when it is not stored in userPrefs.
            noticeNum.put("usercode",MApplication.userPrefs.getString("usercode",""));
            ((HomePresenter) getPresenter()).loadRecommentNum(noticeNum,4);

            // requestType 0: the artist result in onResult then asks for announcements of the same
            // page.
            Map<String, String> artistParams = new HashMap<>();
            artistParams.put("size", "12");
            artistParams.put("page", "" + page);
            artistParams.put("usercode", MApplication.userPrefs.getString("usercode", ""));
            ((HomePresenter) getPresenter()).loadRecommentArtists(artistParams, 0);
        }

    }

    //加载广告
    private void loadBanners() {
        // Offline, only a toast is shown; banners are requested only from initViews.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> banner = new HashMap<>();
            banner.put("page", "1");
            banner.put("size", "20");
            banner.put("usercode", MApplication.userPrefs.getString("usercode", ""));
            ((HomePresenter) getPresenter()).loadBanners(banner, 3);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onLoadStart(int requestType) {

    }

    /**
     * Called per request, so whichever request finishes first ends the pull-to-refresh animation.
     */
    @Override
    public void onLoadComplete(int requestType) {
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    /**
     * requestType is the second argument of each presenter call, and o is cast to the entity that
     * request returns; unmatched types are ignored.
     */
    @Override
    public void onResult(Object o, int requestType) {

        switch (requestType) {
            case 0:
                artists = (ArrayList<RecommentArtistEntity.ArtistListBean>) ((RecommentArtistEntity) o).getArtistList();

                // An empty or null artist list leaves the picker with its previous adapter.
                if (null != artists && artists.size() > 0) {
                    artistAdapter = new ArtistCardAdapter(artists,this);
                    artistPicker.setAdapter(artistAdapter);
                    // With at least three artists the picker starts on the second card, so card 0
                    // sits to its left; for example, 12 artists show cards 0, 1 and 2 with 1
                    // centered.
                    if (artists.size() >= 3) {
                        artistPicker.scrollToPosition(1);
                    }
                    // Cards away from the center shrink down to 80% of their size.
                    artistPicker.setItemTransformer(
                            new ScaleTransformer.Builder()
                                    .setMinScale(0.8f)
                                    .build()
                    );
                }


                // Announcements are requested whatever the artist result held, so a type 2 result
                // always follows a type 0 result.
                Map<String, String> announcementParams = new HashMap<>();
                announcementParams.put("size", "12");
                announcementParams.put("page", "" + page);
                announcementParams.put("usercode", MApplication.userPrefs.getString("usercode", ""));
                ((HomePresenter) getPresenter()).loadRecdAnnouncements(announcementParams, 2);

                break;
            case 2:
                RecdAnnouncementEntity item = (RecdAnnouncementEntity) o;
                List<RecdAnnouncementEntity.NoticeListBean> data = item.getNoticeList();
                // onItemClick reads notices back from this adapter data by position.
                listHelper.setData(data);
                // page is incremented only after announcements arrive; a refresh sets it back to
                // 1, as the list is replaced, not appended.
                page++;
                break;
            case 3:
                // The fully qualified name is needed because the imported BannerEntity is a
                // different class, from com.telnetra.announce.entity.
                com.telnetra.announce.home.entity.BannerEntity banners = (com.telnetra.announce.home.entity.BannerEntity) o;
                // Each banner's picture url is appended before the pages and the normal and
                // selected indicator drawables are set on the banner.
                if (banners.getBannerList().size() > 0) {
                    for (int i = 0; i < banners.getBannerList().size(); i++) {
                        bannerUrls.add(banners.getBannerList().get(i).getPicUrl());
                        Log.e("BannerEntity",""+banners.getBannerList().get(i).getPicUrl());
                    }
                    bannerView.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new UrlImageHolder();
                        }
                    }, bannerUrls)//设置指示器
                            .setPageIndicator(new int[]{R.drawable.shape_circle_normal, R.drawable.shape_circle_selected});
                    bannerView.notifyDataSetChanged();
                }
                break;
            case 4:
                RecommentNumEntity counts = (RecommentNumEntity) o;
                // With noticeNum 35 the label reads "35个艺人通告".
                announceNumText.setText(counts.getNoticeNum()+"个艺人通告");
                artistNumText.setText(counts.getArtistNum()+"位认证艺人");
                break;
        }

    }


    @Override
    public void onLoadMore() {

    }

    /**
     * Both failure and end of a refresh just stop the refresh indicator.
     */
    @Override
    public void onRefreshFailed() {
        ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    /**
     * Sets the city label to "广州" and reloads from page 1, which replaces the announcement list.
     */
    @Override
    public void onRefresh() {
        setRightText("广州");
        page = 1;
        loadHomeData();
    }

    @Override
    public void onRefreshEnd() {
        ptrHomeMaterialStylePtrFrame.refreshComplete();
    }


    /**
     * 通告的item 点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // The tapped notice's noticeCode is passed to AnnouncementDetailActivity as the "id"
        // extra.
        RecdAnnouncementEntity.NoticeListBean notice = (RecdAnnouncementEntity.NoticeListBean) listHelper.getAdapter().getData().get(position);
        Intent intent = new Intent(this, AnnouncementDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("id", notice.getNoticeCode());
        intent.putExtras(extras);
        startActivity(intent);
    }


    /**
     * 请求位置信息
     */
    private void requestLocationPermission() {
        // Runtime permissions exist only from API 23; below that nothing runs here and the label
        // keeps the value set in initTitle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 需要申请的权限
            ArrayList<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // Every missing permission is asked for in one request. When both are already granted,
            // the label shows the city of the stored location, or "全部" when AppComponent has none.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        requestCode);
            } else if (AppComponent.getInstance().getLocation() != null) {
                setRightText(AppComponent.getInstance().getLocation().getCity());
            } else {
                setRightText("全部");
            }
        }
    }

    /**
     * Only forwards to super; no grant result is acted on here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * requestType for the version request; the version callback does not check it.
     */
    private static final int VERSION_APP_ID = 1;

    private void checkAppVersion() {
        // The anonymous MvpView handles only onResult; its start and complete callbacks do
        // nothing.
        if (appInfoPresenter == null) {
            appInfoPresenter = new AppInfoPresenter(new MvpView<APPInfoEntity>() {
                @Override
                public void onLoadStart(int requestType) {

                }

                @Override
                public void onLoadComplete(int requestType) {

                }

                @Override
                public void onResult(final APPInfoEntity info, int requestCode) {
                    Log.e("APPInfoEntity", "APPInfoEntity->:" + JSON.toJSONString(info));
                    if (info != null) {
                        final AlertDialog dialog = new AlertDialog.Builder(RecommendActivity_v2.this).create();
                        // version_code is parsed as an integer, so a non-numeric value throws
                        // NumberFormatException. With server "12" and installed 11 the dialog is
                        // shown; with equal codes nothing happens.
                        if (Integer.valueOf(info.getVersion_code()) > VersionUtil.getVersionCode(RecommendActivity_v2.this)) {
                            dialog.setTitle("应用更新");
                            // With cancelling and outside touch turned off, only the dialog's
                            // buttons close it.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // At density 3.0 the remark text is capped at 750 px high and padded
                            // 75, 45, 75 and 0 px; ScrollingMovementMethod lets longer text scroll
                            // inside that height.
                            float density = getResources().getDisplayMetrics().density;//当前屏幕的密度
                            TextView tv = new TextView(RecommendActivity_v2.this);
                            tv.setMovementMethod(new ScrollingMovementMethod());
                            tv.setVerticalScrollBarEnabled(true);
                            tv.setTextSize(14);
                            tv.setMaxHeight((int) (density * 250));

                            tv.setText(info.getRemark());
                            dialog.setView(tv, (int) (density * 25), (int) (density * 15), (int) (density * 25), 0);
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Hands the download url, the forcedUpdate flag and the dialog
                                    // to ApkInstaller.startUpdate.
                                    ApkInstaller.startUpdate(RecommendActivity_v2.this, info.getUrl(),info.getForcedUpdate(), dialog);
                                }
                            });
                            // The 以后再说 button is added only when forcedUpdate is not "1", and the
                            // forcedUpdate value is passed to startUpdate and postponeUpdate.
                            if(!"1".equals(info.getForcedUpdate())){
                                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "以后再说", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ApkInstaller.postponeUpdate(info.getForcedUpdate());
                                    }
                                });
                            }
                            dialog.show();
                        }
                    }
                }
            });
        }

        // The package name is a fixed string, and the request is sent on every checkAppVersion
        // call.
        Map<String, String> params = new HashMap<>();
        params.put("packageName", "com.telnetra.announce");
        appInfoPresenter.requestAppVersionInfo(params, VERSION_APP_ID);
    }
}
