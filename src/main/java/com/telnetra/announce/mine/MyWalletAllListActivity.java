/*
 * Lists every bill record, page by page, in a recycler inside a pull-to-refresh frame. initData
 * builds a ListViewManager from a RecyclerConfig that links the adapter, recycler, layout manager,
 * helper and frame, and registers this activity for load-more and refresh callbacks. A refresh
 * resets pageIndex to 1 and a load-more keeps it; both call loadPage, which asks MinePresenter for
 * bills. onRequestSuccess hands each page to the manager and moves pageIndex on, and
 * onRequestFinish stops the frame's refresh animation.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.announce.mine.adapter.WalletAllListAdapter;
import com.telnetra.announce.mine.entity.BillEntity;
import com.telnetra.announce.mine.presenter.MinePresenter;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListViewHelper;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletAllListActivity extends BaseTitleActivity implements MvpView
        , ListViewManager.OnLoadListener
        , ListViewManager.OnRefreshListener {

    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private ListViewManager listController;
    /**
     * The next page to request. It moves forward only on success, so a failed load-more asks for
     * the same page again. For example, refresh loads page 1 and sets this to 2, then a load-more
     * asks for page 2 and sets it to 3.
     */
    private int pageIndex = 1;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected MinePresenter createPresenter() {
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
        setTitleText("所有账单");
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initData() {
        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        // A staggered grid with one vertical span lays the bills out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h1)));
        WalletAllListAdapter adapter = new WalletAllListAdapter(MyWalletAllListActivity.this);

        listController = new ListViewManager();

        // The listeners are set before the config is applied and before the start refresh, so the
        // first refresh already reaches onRefresh.
        listController.setOnLoadListener(this);
        listController.setOnRefreshListener(this);
        ListViewHelper listHelper = new ListViewHelper();
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(layoutManager)
                .setHelper(listHelper)
                .setPtrFrame(ptrHomeMaterialStylePtrFrame)
                .build();
        listController.setConfig(recyclerConfig);
        // The start refresh is positioned 80dp, converted to pixels for this screen's density, and
        // comes after setConfig so the manager is complete when it fires.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80.0F));
    }


    // Not the base class's loadData hook: the first page comes with setStartRefresh's refresh.
    public void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("page", pageIndex + "");
        params.put("size", "10");
        Log.e("startDataRequest", "" + params);
        // Type 1 matches the single case handled in onRequestSuccess; each call builds a new
        // presenter.
        createPresenter().loadBill(params, 1);

    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void onRequestFinish(int type) {
        // The frame is null-checked because the binder's unbind nulls it, and a request can finish
        // after that has happened.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object entity, int type) {
        switch (type) {
            case 1:
                BillEntity billEntity = (BillEntity) entity;
                List<BillEntity.BillListBean> billList = billEntity.getBillList();
                // Each page goes to the list manager as it arrives, and only then does pageIndex
                // advance.
                listController.addData(billList);
                pageIndex++;
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the refresh start again from the first page.
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onRefreshEnd() {
    }
}
