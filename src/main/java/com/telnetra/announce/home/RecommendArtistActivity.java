/*
 * Shows a paged, two-column artist list with filter tabs for type, sex, price and city. The filter
 * choices live in string fields. Each change resets page to 1, marks the list controller for
 * refresh and calls loadArtists. loadArtists sends every filter, the page and a fixed size to
 * HomePresenter under request code 1. onSuccess appends the returned artists and advances the
 * page, while onFinish and the load callbacks stop the refresh spinner. The city tab opens another
 * screen, and the chosen city arrives as a CityChangeEvent through EventBus, which is registered
 * from onCreate to onDestroy.
 */
package com.telnetra.announce.home;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ScreenAdapter;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.entity.ScreenEntity;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.announce.home.entity.ArtistEntity;
import com.telnetra.announce.home.presenter.HomePresenter;
import com.telnetra.announce.mine.adapter.RecommendArtistAdapter_v2;
import com.telnetra.announce.view.FilterPopupBuilder;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.ListDecoration;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendArtistActivity extends BaseTitleActivity implements MvpView, ListViewManager.OnLoadListener, ListViewManager.ListCallback {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.div)
    View div;
    /**
     * Drives paging and refresh for the list and calls back into this activity through
     * onLoadBegin, onLoadEnd, onLoadError, onReset and the refresh methods.
     */
    private ListViewManager listController;
    private ScreenAdapter filterAdapter;
    private PopupWindow filterPopup;
    /**
     * The next page to request, starting at 1. It rises only after a successful load and goes back
     * to 1 whenever a filter changes or the list is reset.
     */
    private int page = 1;
    /**
     * Records which tab opened the popup ("type", "sex" or "price"), so a tap on entry 0 knows
     * which filter to clear.
     */
    private String filterType = "";
    private String sexCode = "";// 1男   0 女  "" 全部
    /**
     * The first load sends "0". Clearing the type filter, through entry 0 or onReset, stores ""
     * instead.
     */
    private String artistTypeCode = "0";
    private String cityCode = "";
    /**
     * Both price bounds are set together from one price entry, and an empty value leaves that side
     * unbounded.
     */
    private String maxPrice = "";
    private String minPrice = "";
    @Override
    protected BasePresenter createPresenter() {
        // Returns a new HomePresenter. loadArtists also calls newPresenter, so each load goes
        // through its own presenter instance.
        return newPresenter();
    }
    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_artist_list);
        // Registering here and unregistering in onDestroy limits event delivery to the lifetime of
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleText("艺人");
    }

    @Override
    public int getLayoutType() {
        return 2;
    }

    @Override
    public void initViews() {
        ptrHomeMaterialStylePtrFrame.setLoadMoreEnable(true);
        // Two columns scrolling vertically, where items of different heights are packed into
        // whichever column is shorter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecommendArtistAdapter_v2 adapter = new RecommendArtistAdapter_v2(this);
        // The manager is initialised and given this activity as both load and list callback before
        // it receives the config that ties adapter, recycler view, layout manager, decoration and
        // refresh frame together.
        listController = new ListViewManager();
        listController.init();
        listController.setOnLoadListener(this);
        listController.setListCallback(this);
        ListDecoration decoration = new ListDecoration();
        RecyclerConfig listConfig = new RecyclerConfig.RecyclerConfigBuilder<>()
                .adapter(adapter).recyclerView(trFootList).layoutManager(layoutManager).decoration(decoration)
                .refreshLayout(ptrHomeMaterialStylePtrFrame).build();
        listController.setConfig(listConfig);

        // Starts empty; showFilterOptions refills it for each tab. It must exist before
        // initFilterPopup, because the popup is built around it.
        filterAdapter = new ScreenAdapter(this, new ArrayList<ScreenEntity>());
        initFilterPopup();

        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(this, 80.0F));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the request from the current state, sending every filter even when empty; usercode
     * falls back to "" when the preference is missing. For example, on the first page with the
     * "1001-3000" price filter, it sends page "1", size "10", maxPrice "3000" and minPrice "1001".
     */
    public void loadArtists() {
        Map<String, String> params = new HashMap<>();
        params.put("size", "10");
        params.put("page", "" + page);
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("artistTypeId", artistTypeCode);
        params.put("cityCode", cityCode);
        params.put("sex", sexCode);
        params.put("maxPrice", maxPrice);
        params.put("minPrice", minPrice);
        // Request code 1 is the only code that onSuccess handles.
        newPresenter().loadArtistList(params, 1);
    }

    /**
     * EventBus delivers onEventMainThread on the main thread, so the label can be updated
     * directly. Only events of type "2", the type the city tab sends, are handled.
     */
    public void onEventMainThread(CityChangeEvent event) {
        if (event.getType().equals("2")) {
            listController.setRefresh(true);
            page = 1;
            cityCode = event.getCode();
            loadArtists();
            // Every occurrence of 市 is removed from the shown name. For example, "上海市" is
            // displayed as "上海", while a name without it is shown as is.
            if (event.getName().indexOf("市") == -1) {
                tvCity.setText(event.getName());
            } else {
                tvCity.setText(event.getName().replaceAll("市", ""));
            }
        }
    }

    @Override
    public void onRefreshBegin(int pages) {
    }

    @Override
    public void onRefreshEnd(int pages) {
        // The frame field is null once the binder's unbind has run, so a late callback skips it.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
        dismissLoading();
    }

    /**
     * The presenter ends every load, failed ones too, here; the refresh end stops the spinners.
     */
    @Override
    public void onFinish(int what) {
        onRefreshEnd(what);
    }

    @Override
    public void onSuccess(Object result, int what) {
        switch (what) {
            case 1:
                // Logs the whole result as JSON at error level before it is cast.
                Log.e("onSuccess", "--->" + JSON.toJSONString(result));
                // For request code 1 the result is an ArtistEntity; any other code falls through
                // without effect.
                ArtistEntity entity = (ArtistEntity) result;
                listController.addData(entity.getArtistList());
                // Advancing only after success means a failed load retries the same page on the
                // next onLoadBegin.
                page++;
                ptrHomeMaterialStylePtrFrame.refreshComplete();
                break;
        }
    }

    @Override
    @OnClick({R.id.tvType, R.id.tvSex, R.id.tvPrice, R.id.tvCity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvType:
                filterType = "type";
                // The options are refilled before the popup is toggled. If the popup is already
                // open, whichever tab opened it, the tap empties the list and closes it; otherwise
                // the popup drops below div.
                showFilterOptions("an_type");
                if (filterPopup.isShowing()) {
                    filterAdapter.clearData();
                    filterPopup.dismiss();
                } else {
                    filterPopup.showAsDropDown(div);
                }
                break;
            case R.id.tvSex:
                filterType = "sex";
                showFilterOptions("an_sex");
                if (filterPopup.isShowing()) {
                    filterAdapter.clearData();
                    filterPopup.dismiss();
                } else {
                    filterPopup.showAsDropDown(div);
                }
                break;
            case R.id.tvPrice:
                filterType = "price";
                showFilterOptions("an_price");
                if (filterPopup.isShowing()) {
                    filterAdapter.clearData();
                    filterPopup.dismiss();
                } else {
                    filterPopup.showAsDropDown(div);
                }
                break;
            case R.id.tvCity:
                Bundle bundle = new Bundle();
                // The bundle carries type "2", the same type onEventMainThread accepts, so this
                // activity reacts only to CityChangeEvents of that type.
                bundle.putString("type", "2");
                JumpManager.getInstance().jump(30, bundle, null);
                break;
        }
    }

    public void showFilterOptions(String type) {
        // The adapter is cleared first, so an unrecognised type leaves an empty list.
        filterAdapter.clearData();
        switch (type) {
            case "an_type": {
                List<ScreenEntity> filters = new ArrayList<>();
                // The third argument is the code stored in artistTypeCode and sent as
                // artistTypeId. Entry 0 carries "", and the codes run from 1 to 9, then 11.
                filters.add(new ScreenEntity("所有类型", "an_type", ""));
                filters.add(new ScreenEntity("歌手", "an_type", "1"));
                filters.add(new ScreenEntity("演员", "an_type", "2"));
                filters.add(new ScreenEntity("模特", "an_type", "3"));
                filters.add(new ScreenEntity("礼仪", "an_type", "4"));
                filters.add(new ScreenEntity("魔术", "an_type", "5"));
                filters.add(new ScreenEntity("舞蹈", "an_type", "6"));
                filters.add(new ScreenEntity("导演", "an_type", "7"));
                filters.add(new ScreenEntity("小丑", "an_type", "8"));
                filters.add(new ScreenEntity("武术", "an_type", "9"));
                filters.add(new ScreenEntity("主播", "an_type", "11"));
                filterAdapter.addData(filters);
                filterAdapter.notifyDataSetChanged();
            }
            break;
            case "an_price": {
                List<ScreenEntity> filters = new ArrayList<>();
                // Each price entry holds an upper value and a lower value. For example,
                // "1001-3000" holds "3000" and "1001"; an empty upper value sets no cap.
                filters.add(new ScreenEntity("不限", "an_price", "", "0"));
                filters.add(new ScreenEntity("1000以下", "an_price", "1000", "0"));
                filters.add(new ScreenEntity("1001-3000", "an_price", "3000", "1001"));
                filters.add(new ScreenEntity("3001-6000", "an_price", "6000", "3001"));
                filters.add(new ScreenEntity("6000以上", "an_price", "", "6001"));
                filterAdapter.addData(filters);
                filterAdapter.notifyDataSetChanged();
            }
            break;
            case "an_sex": {
                List<ScreenEntity> filters = new ArrayList<>();
                filters.add(new ScreenEntity("男女不限", "an_sex", ""));
                filters.add(new ScreenEntity("男", "an_sex", "1"));
                filters.add(new ScreenEntity("女", "an_sex", "0"));
                filterAdapter.addData(filters);
                filterAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    private void initFilterPopup() {
        filterPopup = new FilterPopupBuilder().build(this, filterAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes on any tap, before the filters are updated.
                filterPopup.dismiss();
                // Position 0 clears the current filter and needs no adapter lookup.
                if (position == 0) {
                    // The position-0 branch reloads without showLoading, unlike the branches
                    // below.
                    switch (filterType) {
                        case "type":
                            tvType.setText("所有类型");
                            page = 1;
                            artistTypeCode = "";
                            listController.setRefresh(true);
                            loadArtists();
                            break;
                        case "price":
                            tvPrice.setText("不限");
                            page = 1;
                            maxPrice = "";
                            minPrice = "";
                            listController.setRefresh(true);
                            loadArtists();
                            break;
                        case "sex":
                            tvSex.setText("不限");
                            page = 1;
                            sexCode = "";
                            listController.setRefresh(true);
                            loadArtists();
                            break;
                    }
                    // Returning here keeps entry 0 from also running the lookups below.
                    return;
                }
                // The tapped entry's own category decides which filter changes, not filterType.
                // For example, tapping "歌手" sets artistTypeCode to "1".
                if (filterAdapter.getData().get(position).getClaId().equals("an_type")) {
                    artistTypeCode = filterAdapter.getData().get(position).getId();
                    tvType.setText(filterAdapter.getData().get(position).getName());
                    page = 1;
                    // The loading overlay shown here is dismissed in onRefreshEnd once the
                    // presenter finishes.
                    showLoading("加载中");
                    listController.setRefresh(true);
                    loadArtists();
                } else if (filterAdapter.getData().get(position).getClaId().equals("an_price")) {
                    tvPrice.setText(filterAdapter.getData().get(position).getName());
                    // For example, "3001-6000" sets maxPrice to "6000" and minPrice to "3001", and
                    // "6000以上" sets maxPrice to "" and minPrice to "6001".
                    maxPrice = filterAdapter.getData().get(position).getMaxPrice();
                    minPrice = filterAdapter.getData().get(position).getMinPrice();
                    page = 1;
                    showLoading("加载中");
                    listController.setRefresh(true);
                    loadArtists();
                } else if (filterAdapter.getData().get(position).getClaId().equals("an_sex")) {
                    tvSex.setText(filterAdapter.getData().get(position).getName());
                    sexCode = filterAdapter.getData().get(position).getId();
                    page = 1;
                    showLoading("加载中");
                    listController.setRefresh(true);
                    loadArtists();
                }
            }
        });
    }

    @Override
    public void onLoadBegin() {
        Log.e("onLoadBegin", "onLoadBegin");
        // Requests the page currently held in page, which the last successful load has already
        // advanced.
        loadArtists();
    }

    @Override
    public void onLoadEnd() {
        // Uses the same null guard as onRefreshEnd, because the frame may already be unbound.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onLoadError() {
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onReset() {
        tvType.setText("所有类型");
        tvCity.setText("城市");
        tvSex.setText("不限");
        tvPrice.setText("不限");
        artistTypeCode = "";
        cityCode = "";
        sexCode = "";
        maxPrice = "";
        minPrice = "";
        page=1;
        loadArtists();
    }
}
