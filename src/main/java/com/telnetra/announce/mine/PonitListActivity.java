/*
 * Shows the user's point details as a paged pull-to-refresh list, ten entries per request.
 * onRefresh resets pageIndex to 1 and onLoadMore keeps it, and both call loadPage, which sends
 * getPointDetails with request code 1 through a new MinePresenter. Each successful response hands
 * the detail list to the ListController and increments pageIndex. onRequestFinish stops the
 * refresh for any request.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.mine.adapter.PointListAdapter;
import com.telnetra.announce.mine.entity.PointEntity;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.announce.utils.display.DensityUtil;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListCallback;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PonitListActivity extends BaseTitleActivity implements MvpView
,  ListController.OnRefreshListener, ListController.OnLoadMoreListener
{

    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a new MinePresenter bound to this view on every call, so the response returns to
     * onRequestSuccess below.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_all_list);

    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("积分明细");
    }

    @Override
    public int getTitleMode() {
        return MODE_BACK;
    }

    @Override
    public void initView() {
        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        // With one vertical span the staggered layout behaves as a single-column list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h1)));
        // No click listener is attached to this adapter here.
        PointListAdapter adapter = new PointListAdapter(this);
        listController = new ListController();
        listController.setOnRefreshListener(this);
        listController.setOnLoadMoreListener(this);
        ListCallback callback = new ListCallback();
        ListConfig config = new ListConfig.ListConfigBuilder<>()
                .setAdapter(adapter).setRecyclerView(trFootList).setLayoutManager(gridLayoutManager).setCallback(callback)
                .setPtrFrame(ptrHomeMaterialStylePtrFrame)
                .build();
        listController.setConfig(config);

        // Runs last, once the controller has its adapter, list, callback and frame.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dpToPx(this, 80.0F));
    }
    private ListController listController;

    /**
     * 1-based page counter that loadPage sends as "page".
     */
    private int pageIndex = 1;

    // Not the base class's loadData hook: the first page comes with setStartRefresh's refresh.
    public void loadPage() {
        Map<String, String> map = new HashMap<>();
        // The user is the usercode saved in app preferences, or an empty string when none is
        // saved.
        map.put("usercode", MApplication.preferences.getString("usercode",""));
        // Example: after a refresh, page 1 is sent; its success moves pageIndex to 2, so the next
        // load-more sends page 2.
        map.put("page", pageIndex + "");
        map.put("size", "10");
        newPresenter().getPointDetails(map, 1);
    }

    @Override
    public void onRequestStart(int reqeust) {

    }

    @Override
    public void onRequestFinish(int reqeust) {
        // unbind sets this field to null, so a response after unbinding skips the reset instead of
        // throwing.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object data, int reqeust) {
        switch (reqeust) {
            case 1:
                PointEntity pointEntity = (PointEntity) data;
                List<PointEntity.DetailListBean> detailList = pointEntity.getDetailList();
                // pageIndex advances only here, so a failed request leaves it unchanged and the
                // next load-more asks for the same page.
                listController.onDataLoaded(detailList);
                pageIndex++;
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    @Override
    public void onLoadMoreStart() {

    }

    @Override
    public void onRefresh() {
        // Resetting before loadPage makes every refresh restart at the first page.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onRefreshStart() {

    }
}
