/*
 * Shows a paged list of announcements that can be narrowed by type, city, price and sex.
 * Pull-to-refresh and load-more callbacks from ListViewManager call loadAnnouncements, which sends
 * pageIndex, a page size of 10, cityId and the filter strings to AnnouncementPresenter; onResult
 * feeds the returned page to the list and advances pageIndex. The type, price and sex labels share
 * one popup whose rows showFilterOptions refills, while the city label jumps to a picker that
 * answers with a CityChangeEvent. Each filter change resets pageIndex to 1 and reloads.
 */
package com.telnetra.announce.annoucement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ScreenAdapter;
import com.telnetra.announce.annoucement.adapter.AnnoucementAdapter_v2;
import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.annoucement.presenter.AnnouncementPresenter;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.entity.ScreenEntity;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.utils.display.DensityUtil;
import com.telnetra.announce.view.FilterPopupBuilder;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListOptions;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnoucementActivity extends BaseTitleActivity implements AnnoucementAdapter_v2.OnItemClickListener, MvpView, ListViewManager.OnRefreshListener, ListViewManager.OnLoadMoreListener {
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    /**
     * Owns the list's adapter and data once initView configures it; onResult adds rows through it
     * and onItemClick reads them back.
     */
    private ListViewManager listManager;


    private List<AnnouceEntity> announceList;
    /**
     * The next page to request, starting at 1. onResult adds one after each page arrives; refresh,
     * city and filter changes set it back to 1.
     */
    private int pageIndex = 1;
    private String cityId = "440100";

    private ScreenAdapter screenAdapter;
    private PopupWindow popupWindow;
    /**
     * Records which label opened the popup: "type", "price" or "sex". The popup handler reads it
     * only for the first row, whose own values it does not consult.
     */
    private String filterType = "";
    /**
     * An empty string sends no limit for type and price; sexId "0" matches the id of the first sex
     * row, so the reset branch and picking that row send the same value.
     */
    private String typeId = "", maxPrice = "", minPrice = "", sexId = "0";

    @Bind(R.id.div)
    View div;

    /**
     * Both presenter hooks call createPresenter, so each call builds a new AnnouncementPresenter
     * bound to this view.
     */
    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public Object providePresenter() {
        return createPresenter();
    }

    public AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annoucement_list);
        setBackVisible(false);

        //注册观察者
        RxBus.get().register(this);
        // The EventBus registration delivers CityChangeEvent to onEventMainThread; the RxBus
        // registration above delivers the "update_announce_list" tag to update. onDestroy undoes
        // both.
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
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleText("通告");
        setRightIcon(getResources().getDrawable(R.mipmap.icon_release));
        // The release icon in the title bar opens AnnouncementActivity_v2.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnnoucementActivity.this, AnnouncementActivity_v2.class));
            }
        });
    }

    @Override
    public void initView() {
        // screenAdapter must exist before initPopup runs, since initPopup hands it to
        // FilterPopupBuilder; it starts empty and showFilterOptions fills it for each label.
        screenAdapter = new ScreenAdapter(this, new ArrayList<ScreenEntity>());
        initPopup();
        announceList = new ArrayList<>();
        ptrHomeMaterialStylePtrFrame.setLoadMoreEnable(true);
        // One vertical span makes the staggered grid lay rows out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        AnnoucementAdapter_v2 adapter = new AnnoucementAdapter_v2(this);
        // Row taps come back to onItemClick with the row's position in the adapter data.
        adapter.setOnItemClickListener(this);
        listManager = new ListViewManager();
        listManager.initPullMode();
        // These callbacks, together with the filter and city handlers, drive every paged request.
        listManager.setOnRefreshListener(this);
        listManager.setOnLoadMoreListener(this);
        ListOptions extraConfig = new ListOptions();
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(layoutManager)
                .setOptions(extraConfig)
                .setPtrFrameLayout(ptrHomeMaterialStylePtrFrame)
                .build();

        // setConfig ties the manager to the adapter, recycler, layout manager and pull frame
        // gathered above, so its callbacks and addData act on them.
        listManager.setConfig(recyclerConfig);
        // Passes 80dp converted to pixels to the pull frame; update makes the same call.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册
        RxBus.get().unregister(this);
        // Undoes the EventBus registration from onCreate so no further CityChangeEvent reaches
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The city the picker (type "2", asked by tvCity) hands back filters the list from page 1.
     */
    public void onEventMainThread(CityChangeEvent event) {
        if ("2".equals(event.getType())) {
            cityId = event.getCode();
            // Every "市" is removed from the displayed name; the request sends the code, not the
            // name.
            tvCity.setText(event.getName().replaceAll("市", ""));
            pageIndex = 1;
            loadAnnouncements();
        }
    }

    /**
     * With no network a toast is shown and the pull frame is completed; pageIndex stays as it is
     * and no request is made.
     */
    private void loadAnnouncements() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            if (ptrHomeMaterialStylePtrFrame != null)
                ptrHomeMaterialStylePtrFrame.refreshComplete();
            return;
        }
        // Page, size and city go with the filters the popup collected.
        Map map = new HashMap();

        // Values go out as strings, e.g. pageIndex 3 gives "3"; empty filter strings are sent as
        // they are.
        map.put("page", pageIndex + "");
        map.put("size", "10");
        map.put("city_id", cityId);
        map.put("type", typeId);
        map.put("sex", sexId);
        map.put("min_price", minPrice);
        map.put("max_price", maxPrice);
        ((AnnouncementPresenter) getPresenter()).requestAnnouncements(map, 0);
    }

    @Override
    public void onLoadStart(int type) {
    }

    /**
     * Any load completion marks the pull frame complete; the null check skips this when the frame
     * field is null.
     */
    @Override
    public void onLoadComplete(int type) {
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    /**
     * Only type 0, the code loadAnnouncements passes, is handled, and only when the result is a
     * List; anything else is ignored. Example: with pageIndex 1 the list is reset, the page's rows
     * are added and pageIndex becomes 2, so the next load-more sends page 2 and its rows are
     * appended.
     */
    @Override
    public void onResult(Object result, int type) {
        switch (type) {
            case 0:
                if (result instanceof List) {
                    List<AnnouceEntity> announceEntities = (List<AnnouceEntity>) result;

                    // Page 1 (a refresh or a new filter) replaces the rows; later pages are
                    // appended.
                    if (pageIndex == 1) listManager.setRefresh(true);
                    listManager.addData(announceEntities);
                    // Advances only after a result arrives, so a load skipped for lack of network
                    // leaves the same page to be asked for next time.
                    pageIndex++;
                    ptrHomeMaterialStylePtrFrame.refreshComplete();
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadAnnouncements();
    }

    @Override
    public void onRefreshFinish() {
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAnnouncements();
    }

    @Override
    public void onLoadMoreFinish() {
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    /**
     * position indexes the list manager's adapter data, the same rows onResult added.
     */
    @Override
    public void onItemClick(View view, int position) {
        //Adapter监听事件并回调
        AnnouceEntity entity = (AnnouceEntity) listManager.getAdapter().getData().get(position);
        Intent intent = new Intent(this, AnnouncementDetailActivity.class);
        // The notice code goes as the "id" extra the detail screen reads, and the whole entity as
        // a Serializable under "AnnouceEntity"; the entity must stay Serializable.
        intent.putExtra("id", entity.getNoticeCode());
        Bundle bundle = new Bundle();
        bundle.putSerializable("AnnouceEntity", entity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(tags = {
            @Tag("update_announce_list")
    })
    /**
     * RxBus事件收到该消息，刷新当前页
     */
    public void update(String content) {
        pageIndex = 0;
        // Repeats the 80dp setStartRefresh call from initView.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80f));
    }

    /**
     * Clears the shared adapter and refills it with the rows for one filter key; an unknown key
     * leaves it empty. Each list starts with a no-limit row, which the popup handler recognises by
     * position 0 alone.
     */
    public void showFilterOptions(String type) {
        screenAdapter.clear();
        switch (type) {
            case "an_price": {
                List<ScreenEntity> list = new ArrayList<>();
                list.add(new ScreenEntity("不限", "an_price", "", "0"));
                list.add(new ScreenEntity("1000以下", "an_price", "1000", "0"));
                // Picking this row sends max_price "3000" and min_price "1001"; picking "6000以上"
                // sends an empty max_price and min_price "6001".
                list.add(new ScreenEntity("1001-3000", "an_price", "3000", "1001"));
                list.add(new ScreenEntity("3001-6000", "an_price", "6000", "3001"));
                // Like the other price rows, max comes before min; the popup handler reads them
                // back through getMaxPrice and getMinPrice.
                list.add(new ScreenEntity("6000以上", "an_price", "", "6001"));
                screenAdapter.addAll(list);
                screenAdapter.notifyDataSetChanged();
                break;
            }
            case "an_sex": {
                List<ScreenEntity> list = new ArrayList<>();
                // The handler reads each sex row's id back with getId and sends it as sex: "0",
                // "1" or "2".
                list.add(new ScreenEntity("男女不限", "an_sex", "0"));
                list.add(new ScreenEntity("男", "an_sex", "1"));
                list.add(new ScreenEntity("女", "an_sex", "2"));
                screenAdapter.addAll(list);
                screenAdapter.notifyDataSetChanged();
                break;
            }
            case "an_type": {
                List<ScreenEntity> list = new ArrayList<>();
                // The first type row's empty id sends no type limit, the same value the reset
                // branch sets.
                list.add(new ScreenEntity("所有类型", "an_type", ""));
                list.add(new ScreenEntity("歌手", "an_type", "1"));
                list.add(new ScreenEntity("演员", "an_type", "2"));
                list.add(new ScreenEntity("模特", "an_type", "3"));
                list.add(new ScreenEntity("礼仪", "an_type", "4"));
                list.add(new ScreenEntity("魔术", "an_type", "5"));
                list.add(new ScreenEntity("舞蹈", "an_type", "6"));
                list.add(new ScreenEntity("导演", "an_type", "7"));
                list.add(new ScreenEntity("其他", "an_type", "8"));
                screenAdapter.addAll(list);
                screenAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    @OnClick({R.id.tvType, R.id.tvCity, R.id.tvPrice, R.id.tvSex})
    public void onClick(View view) {
        // Each filter label records filterType, refills the rows and then toggles the popup. The
        // rows are refilled before the isShowing check, so when the popup is already open,
        // whichever label is tapped closes it and the clear leaves the adapter empty.
        switch (view.getId()) {
            case R.id.tvType:
                filterType = "type";
                showFilterOptions("an_type");
                if (popupWindow.isShowing()) {
                    screenAdapter.clear();
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(div);
                }
                break;
            case R.id.tvPrice:
                filterType = "price";
                showFilterOptions("an_price");
                if (popupWindow.isShowing()) {
                    screenAdapter.clear();
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(div);
                }
                break;
            case R.id.tvSex:
                filterType = "sex";
                showFilterOptions("an_sex");
                if (popupWindow.isShowing()) {
                    screenAdapter.clear();
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(div);
                }
                break;
            case R.id.tvCity:

                Bundle params = new Bundle();
                // Type "2" is the code onEventMainThread waits for, so the picker's answer updates
                // cityId there and not through this method.
                params.putString("type", "2");
                JumpManager.getInstance().jump(30, params, null);
                break;

        }
    }

    private void initPopup() {

        // The item listener dismisses the popup first, then applies the tapped row: position 0
        // clears the filter named by filterType, and any other row is matched by its category key.
        // Every branch sets pageIndex to 1 before loadAnnouncements so the new filter replaces the
        // list.
        popupWindow = new FilterPopupBuilder().build(this, screenAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (position == 0) {//不限
                    switch (filterType) {
                        case "type":
                            tvType.setText("所有类型");
                            pageIndex = 1;
                            typeId = "";
                            loadAnnouncements();
                            break;
                        case "price":
                            tvPrice.setText("不限");
                            pageIndex = 1;
                            maxPrice = "";
                            minPrice = "";
                            loadAnnouncements();
                            break;
                        case "sex":
                            tvSex.setText("不限");
                            pageIndex = 1;
                            sexId = "0";
                            loadAnnouncements();

                            break;
                    }
                } else if (screenAdapter.getData().get(position).getClaId().equals("an_type")) {
                    typeId = screenAdapter.getData().get(position).getId();
                    tvType.setText(screenAdapter.getData().get(position).getName());
                    pageIndex = 1;
                    loadAnnouncements();
                } else if (screenAdapter.getData().get(position).getClaId().equals("an_price")) {
                    tvPrice.setText(screenAdapter.getData().get(position).getName());
                    maxPrice = screenAdapter.getData().get(position).getMaxPrice();
                    minPrice = screenAdapter.getData().get(position).getMinPrice();
                    pageIndex = 1;
                    loadAnnouncements();
                } else if (screenAdapter.getData().get(position).getClaId().equals("an_sex")) {
                    tvSex.setText(screenAdapter.getData().get(position).getName());
                    sexId = screenAdapter.getData().get(position).getId();
                    pageIndex = 1;
                    loadAnnouncements();
                }
            }

        });
    }
}
