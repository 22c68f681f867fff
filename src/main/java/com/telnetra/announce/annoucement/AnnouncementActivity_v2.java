/*
 * Shows a paged announcement list with no filters. ListViewManager's refresh and load-more
 * callbacks call loadAnnouncements, which sends pageIndex, a size of 10 and a fixed cityId to
 * AnnouncementPresenter; onResult adds the returned rows and advances pageIndex. Tapping a row
 * opens the detail screen with the row's notice code and entity. Only RxBus is registered, in
 * onCreate, and released in onDestroy.
 */
package com.telnetra.announce.annoucement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.adapter.AnnoucementAdapter_v3;
import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.annoucement.presenter.AnnouncementPresenter;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.utils.display.DensityUtil;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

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

public class AnnouncementActivity_v2 extends BaseTitleActivity implements AnnoucementAdapter_v3.OnItemClickListener, MvpView, ListViewManager.OnRefreshListener, ListViewManager.OnLoadMoreListener {
    /**
     * Package-visible so the ViewBinder in this package can assign these two fields.
     */
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private ListViewManager listManager;


    private List<AnnouceEntity> announceList;
    /**
     * The next page to request: it starts at 1, grows by one with each result, and onRefresh sets
     * it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Assigned nowhere else in this class, so every request carries this same city_id.
     */
    private String cityId = "440100";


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
        // Sets the layout directly and hides the back button before registering with RxBus for the
        // "update_announce_list" tag.
        setContentView(R.layout.activity_annoucement_list);
        setBackVisible(false);

        //注册观察者
        RxBus.get().register(this);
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
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's release icon jumps through JumpManager with id 32 and no extras.
                JumpManager.getInstance().jump(32, null, null);
            }
        });
    }

    @Override
    public void initView() {
        announceList = new ArrayList<>();
        ptrHomeMaterialStylePtrFrame.setLoadMoreEnable(true);
        // One vertical span gives a single column of rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        AnnoucementAdapter_v3 adapter = new AnnoucementAdapter_v3(this);
        // Row taps come back to onItemClick.
        adapter.setOnItemClickListener(this);
        listManager = new ListViewManager();
        listManager.initPullMode();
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

        // Ties the manager to the adapter, recycler and pull frame, so its callbacks and addData
        // act on them.
        listManager.setConfig(recyclerConfig);
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80f));
    }

    /**
     * Undoes the RxBus registration from onCreate so update is no longer delivered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册
        RxBus.get().unregister(this);
    }

    /**
     * Without a network a toast is shown, the pull frame is completed and paging state is left as it is.
     */
    private void loadAnnouncements() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            if (ptrHomeMaterialStylePtrFrame != null)
                ptrHomeMaterialStylePtrFrame.refreshComplete();
            return;
        }
        Map map = new HashMap();

        // For example, after two pages have arrived pageIndex is 3 and the request asks for page
        // "3".
        map.put("page", pageIndex + "");
        map.put("size", "10");
        map.put("city_id", cityId);
        ((AnnouncementPresenter) getPresenter()).requestAnnouncements(map, 0);
    }

    @Override
    public void onLoadStart(int type) {
    }

    @Override
    public void onLoadComplete(int type) {
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    /**
     * Only type 0 with a List result is handled. Each page's rows go to addData as they are, and
     * then pageIndex advances; for example, when page 1 arrives, pageIndex becomes 2.
     */
    @Override
    public void onResult(Object result, int type) {
        switch (type) {
            case 0:
                if (result instanceof List) {
                    List<AnnouceEntity> announceEntities = (List<AnnouceEntity>) result;

                    listManager.addData(announceEntities);
                    pageIndex++;
                    ptrHomeMaterialStylePtrFrame.refreshComplete();
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page that onResult last moved pageIndex to.
        loadAnnouncements();
    }

    @Override
    public void onRefreshFinish() {
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1.
        pageIndex = 1;
        loadAnnouncements();
    }

    @Override
    public void onLoadMoreFinish() {
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    /**
     * Sends the notice code as the "id" extra and the whole entity, which must be Serializable,
     * under "AnnouceEntity".
     */
    @Override
    public void onItemClick(View view, int position) {
        //Adapter监听事件并回调
        AnnouceEntity entity = (AnnouceEntity) listManager.getAdapter().getData().get(position);
        Intent intent = new Intent(this, AnnouncementDetailActivity.class);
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
        // Repeats the 80dp setStartRefresh call that ends initView.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80f));
    }

    /**
     * Bound to no view ids and with no cases, so a call changes nothing.
     */
    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
