/*
 * Shows a paged notice list in a single-column recycler inside a pull-to-refresh frame that can
 * also load more. initViews puts the adapter, layout manager, divider and refresh frame into a
 * RecyclerConfig for a ListViewManager. That manager calls back onRefresh and onLoadMore on this
 * activity. Both paths go through loadNotices, which asks HomePresenter for a page under request
 * code 2. onRequestSuccess passes the returned list to the manager and advances pageNum, and the
 * finish and failure callbacks end the refresh animation.
 */
package com.telnetra.announce.home;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.announce.home.adapter.AnnouncementAdapter;
import com.telnetra.announce.home.entity.AnnouncementEntity;
import com.telnetra.announce.home.presenter.HomePresenter;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListEventHandler;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知通告
 */
public class AnnouncementActivity extends BaseTitleActivity implements MvpView, ListViewManager.OnLoadMoreListener, ListViewManager.OnRefreshListener{
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Each call builds a new HomePresenter bound to this view; loadNotices calls it once per
     * request.
     */
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
    }


    @Override
    public void initData() {
        super.initData();
        setTitleText("通告库");
    }

    @Override
    public int getLayoutId() {
        return 2;
    }

    @Override
    public void initViews() {
        ptrHomeMaterialStylePtrFrame.setLoadMoreEnable(true);
        // One span; orientation 1 equals StaggeredGridLayoutManager.VERTICAL, so notices stack in
        // a single vertical column.
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(1, 1);
        trFootList.addItemDecoration(new DividerItemDecoration
                (this, 1, getResources().getDrawable(R.drawable.list_divider_h4_f8)));

        AnnouncementAdapter adapter = new AnnouncementAdapter(this);

        // listController stays null until initViews runs, and onRequestSuccess dereferences it.
        listController = new ListViewManager();
        listController.init();
        listController.setOnLoadMoreListener(this);
        listController.setOnRefreshListener(this);

        ListEventHandler listEventHandler = new ListEventHandler();

        RecyclerConfig.RecyclerConfigBuilder builder = new RecyclerConfig.RecyclerConfigBuilder<>();
        RecyclerConfig config = builder.setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(staggeredLayoutManager)
                .setListEventHandler(listEventHandler)
                .setRefreshLayout(ptrHomeMaterialStylePtrFrame)
                .build();

        listController.setConfig(config);
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80.0F));
    }

    private ListViewManager listController;
    /**
     * Next page to request, counting from 1: onRefresh resets it, and each successful response
     * increments it.
     */
    private int pageNum = 1;

    public void loadNotices(){
        // Body carries page size "15", the page number as a string (pageNum 3 sends "3"), and the
        // stored usercode, or "" when none is saved.
        Map body = new HashMap<>();
        body.put("size", "15");
        body.put("page", pageNum + "");
        body.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        // Code 2 returns in onRequestSuccess and selects the branch that reads an
        // AnnouncementEntity.
        createPresenter().loadAnnouncements(body, 2);
    }


    @Override
    public void onRequestStart(int requestCode) {

    }

    @Override
    public void onRequestFinish(int requestCode) {
        // The null check covers a callback arriving after unbind has cleared the field.
        if (ptrHomeMaterialStylePtrFrame != null){
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object data, int requestCode) {
        switch (requestCode) {
            case 2:
                AnnouncementEntity entity = (AnnouncementEntity) data;
                List<AnnouncementEntity.NoticeListBean> beanList = entity.getNoticeList();
                // Advancing before handing the list over means a refresh that loads page 1 leaves
                // pageNum at 2 for the next load-more; other request codes are ignored.
                pageNum++;
                listController.onDataLoaded(beanList);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadNotices();
    }

    @Override
    public void onRefreshFinished() {
        if (ptrHomeMaterialStylePtrFrame != null){
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting first makes every refresh fetch page 1 again.
        pageNum = 1;
        loadNotices();
    }

    @Override
    public void onRefreshFailed() {
        if (ptrHomeMaterialStylePtrFrame != null){
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }
}
