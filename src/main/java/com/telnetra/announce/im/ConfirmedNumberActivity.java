/*
 * Paged list of arrival confirmations for the notice whose code comes in the intent's "id" extra.
 * initView links the recycler, adapter, single-column layout and pull frame through a
 * ListController, whose refresh and load-more callbacks both end in loadData, which asks a
 * TaskPresenter for one page. onRequestSuccess feeds the returned rows to the controller and
 * advances pageIndex, and onRequestFinish ends the pull animation.
 */
package com.telnetra.announce.im;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.common.util.DensityUtil;
import com.telnetra.announce.im.adapter.ConfirmedNumberAdapter;
import com.telnetra.announce.im.presenter.TaskPresenter;
import com.telnetra.announce.im.entity.ArrivalListEntity;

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

/**
 * 到达确认列表
 */

public class ConfirmedNumberActivity extends BaseTitleActivity implements MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {
    @Bind(R.id.tr_list)
    TRecyclerView tr_list;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private ListController listHelper;
    /**
     * Next page number to request: 1 at start and after onRefresh, plus one after each successful
     * load, so after two loads the next load-more asks for page 3.
     */
    private int pageIndex=1;
    @Override
    protected MvpPresenter initPresenter() {
        return createPresenter();
    }
    protected TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed_number);
    }

    @Override
    public int getTitleType() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("确认");
    }

    @Override
    public void initView() {
        // Pull to refresh is turned on here and in the sibling list screens, before the list is
        // wired up.
        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //分割线
        tr_list.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h4_f8)));
        ConfirmedNumberAdapter adapter = new ConfirmedNumberAdapter(this);
        listHelper = new ListController();
        listHelper.enableLoadMore();
        listHelper.setOnRefreshListener(this);
        listHelper.setOnLoadMoreListener(this);
        ListCallback callback = new ListCallback();
        ListConfig listConfig = new ListConfig.ListConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(tr_list) // RecyclerView实例
                .setLayoutManager(manager) // LayoutManager实例
                .setCallback(callback)
                .setPtrFrameLayout(ptrHomeMaterialStylePtrFrame)
                .build();
        listHelper.setConfig(listConfig);
        // 80 dp converted to pixels for the device, so the pull distance is the same physical
        // length on any screen density.
        ptrHomeMaterialStylePtrFrame.setDistanceToTriggerSync(DensityUtil.dip2px(this, 80f));
    }


    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.preferences.getString("usercode",""));
        // Requires intent extras with an "id" string; getExtras returning null would throw here.
        params.put("noticeCode",getIntent().getExtras().getString("id"));
        params.put("page", "" + pageIndex);
        params.put("size", "10");
        // Each call builds a new TaskPresenter for this view; type 1 tags the request so
        // onRequestSuccess can match the reply.
        createPresenter().getArrivalList(params, 1);
    }

    @Override
    public void onRequestStart(int type) {

    }

    @Override
    public void onRequestFinish(int type) {
        // The binder's unbind sets this field to null, so a reply arriving after that skips
        // refreshComplete instead of throwing.
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRequestSuccess(Object data, int type) {
        switch (type) {
            case 1:
                ArrivalListEntity entity = (ArrivalListEntity) data;
                List<ArrivalListEntity.ListBean> arrivals = entity.getList();
                listHelper.onDataLoaded(arrivals);
                // pageIndex is advanced only here, so a load that never reaches onRequestSuccess
                // leaves the next request on the same page.
                pageIndex++;
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before loadData so a pull-to-refresh fetches page 1 again.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onLoadMoreComplete() {

    }
}
