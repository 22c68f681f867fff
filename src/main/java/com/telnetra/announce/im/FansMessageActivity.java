/*
 * Paged grid of the user's new fans in the shared common-list layout. initView wires a two-column
 * staggered grid with a CommonArtistAdapter to a ListController, and the refresh and load-more
 * callbacks call loadData, which asks a fresh TaskPresenter for page pageIndex of 10 fans.
 * onRequestSuccess hands each page's ListBean rows to the controller and bumps pageIndex,
 * onRequestFinish ends the pull animation, and a tapped fan opens ArtistDetailActivity.
 */
package com.telnetra.announce.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.common.util.DensityUtil;
import com.telnetra.announce.im.presenter.TaskPresenter;
import com.telnetra.announce.mine.ArtistDetailActivity;
import com.telnetra.announce.mine.adapter.CommonArtistAdapter;
import com.telnetra.announce.mine.entity.CommonArtistEntity;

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
 * 新粉丝
 */

public class FansMessageActivity extends BaseTitleActivity implements CommonArtistAdapter.CommonArtistClickListener, MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {

    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private ListController listHelper;
    /**
     * Next page to fetch: starts at 1, is reset by onRefresh, and is raised by one per successful
     * reply.
     */
    private int pageIndex = 1;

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
        setContentView(R.layout.activity_common_list);
    }

    @Override
    public int getTitleType() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("新粉丝");
    }

    @Override
    public void initView() {
        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        // Two spans, so fans fill two vertical columns, unlike the single-column message lists.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //分割线
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h4_f8)));
        CommonArtistAdapter adapter = new CommonArtistAdapter(this);
        // Sends taps on adapter rows to onItemClick below.
        adapter.setClickListener(this);
        listHelper = new ListController();
        listHelper.setOnRefreshListener(this);
        listHelper.setOnLoadMoreListener(this);
        ListCallback callback = new ListCallback();
        ListConfig listConfig = new ListConfig.ListConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(trFootList) // RecyclerView实例
                .setLayoutManager(manager)
                .setCallback(callback)
                .setPtrFrameLayout(ptrHomeMaterialStylePtrFrame)
                .build();
        listHelper.setConfig(listConfig);
        // 80 dp turned into pixels for the screen density, for example about 240 px at a density
        // of 3.
        ptrHomeMaterialStylePtrFrame.setDistanceToTriggerSync(DensityUtil.dip2px(this, 80f));
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // Falls back to an empty usercode when preferences hold none.
        params.put("usercode", MApplication.preferences.getString("usercode", ""));
        params.put("page", "" + pageIndex);
        params.put("size", "10");
        // Type 1 is the tag onRequestSuccess switches on; other types are ignored there.
        createPresenter().getNewFans(params, 1);
    }

    @Override
    public void onRequestStart(int type) {

    }

    @Override
    public void onRequestFinish(int type) {
        // Null once the binder has unbound the view, so late replies skip refreshComplete.
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRequestSuccess(Object data, int type) {
        switch (type) {
            case 1:
                CommonArtistEntity commonArtistEntity = (CommonArtistEntity) data;
                List<CommonArtistEntity.ListBean> listBeanList = commonArtistEntity.getList();
                listHelper.onDataLoaded(listBeanList);
                // For example, a refresh sets 1, its reply raises it to 2, and the next load-more
                // requests page 2.
                pageIndex++;
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset first so loadData asks for page 1.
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

    @Override
    public void onItemClick(View view, int position) {
        // The rows are fans (CommonArtistEntity.ListBean), so a tap opens that fan's page, as the avatar does.
        CommonArtistEntity.ListBean fan = (CommonArtistEntity.ListBean) listHelper.getAdapter().getData().get(position);
        // position must index the adapter's current data, whose items must be ListBean for this
        // cast to succeed.
        Bundle bundle = new Bundle();
        // The fan's usercode goes under "tgId", the same key DynamicMessageActivity uses in
        // onHeadClick.
        bundle.putString("tgId", fan.getUsercode());
        startActivity(new Intent(this, ArtistDetailActivity.class).putExtras(bundle));
    }
}
