/*
 * Shows an artist's dynamics as a paged, pull-to-refresh list. initData reads the target user and
 * creates the presenter. initViews wires the adapter, recycler view and pull frame into a
 * ListController whose refresh and load-more callbacks both end in loadData. onDataLoaded handles
 * type 0 by appending the moments and advancing page, and tapping a row passes its moment to
 * JumpManager.
 */
package com.telnetra.announce.mine.fragment.Artist;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseFragment;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.dynamic.adapter.DynamicAdapter;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.dynamic.presenter.DynamicPresenter;
import com.telnetra.announce.util.common.DensityUtil;
import com.telnetra.library.util.NetworkUtil;
import com.telnetra.library.util.ToastHelper;

import frame.jump.JumpManager;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListCallback;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtistDynamicFragment extends BaseFragment implements DynamicAdapter.OnItemClickListener, MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    /**
     * Next page to ask for. onRefresh sets it to 1 and each type-0 result adds one, so a refresh
     * followed by one load-more requests pages 1 and 2 and leaves it at 3.
     */
    private int page = 1;
    private List<DynamicsEntity> dynamics;
    /**
     * Comes from the "tgId" argument and is sent as targetUsercode; it stays null when the
     * fragment has no arguments.
     */
    private String targetId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void initData() {
        if(getArguments()!=null){
            targetId=getArguments().getString("tgId");
        }
        presenter = new DynamicPresenter(this);
    }


    /**
     * Owns the adapter set up in initViews; onItemClick reads rows back from this adapter's data
     * list.
     */
    private ListController listController;
    @Override
    public void initViews() {
        // One span in vertical orientation makes the staggered grid a single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        DynamicAdapter dynamicAdapter = new DynamicAdapter(getActivity(), DynamicAdapter.DYNAMIC_TYPE);
        dynamicAdapter.setOnItemClickListener(this);
        listController = new ListController();
        listController.init();
        listController.setOnRefreshListener(this);
        listController.setOnLoadMoreListener(this);
        ListCallback callback = new ListCallback();
        ListConfig config = new ListConfig.ListConfigBuilder<>()
                .setAdapter(dynamicAdapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(staggeredGridLayoutManager)
                .setCallback(callback)
                .setPtrFrameLayout(ptrHomeMaterialStylePtrFrame)
                .build();

        listController.setConfig(config);
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(getActivity(), 80.0F));
    }

    /**
     * Created in initData and used by loadData, so initData must run before any refresh or
     * load-more.
     */
    DynamicPresenter presenter;
    /**
     * With no network a toast is shown and the pull frame is completed, so page is left as it
     * was and the next attempt requests the same page.
     */
    private void loadData() {
        //判断网络连接情况
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastHelper.show(getActivity(), "当前网络不给力，请稍后再试");
            if (ptrHomeMaterialStylePtrFrame != null) {
                ptrHomeMaterialStylePtrFrame.refreshComplete();
            }
        } else {
            // All values are strings; page is sent as decimal text and each page asks for ten
            // items.
            Map params = new HashMap<String, String>();
            params.put("usercode", MApplication.preferences.getString("usercode", ""));
            params.put("page", page + "");
            params.put("size", "10");
            params.put("targetUsercode", targetId);
            // onDataLoaded acts only on type 0, the value passed here.
            presenter.requestDynamics(params, 0);
        }
    }
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter list that onDataLoaded fills with MomentsInfoBean items;
        // the chosen item goes to the jump target under the "data" key.
        bundle.putSerializable("data", (DynamicsEntity.MomentsInfoBean) listController.getAdapter().getDataList().get(position));
        JumpManager.getInstance().jump(42,bundle,null);

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    public void onPageSelected(int position) {

    }

    public void onPageStateChanged(int state, boolean isIdleNow) {

    }

    public void onRefreshFinished(int status) {
        // The frame field is null once unbind has run, so the call is skipped then.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onDataLoaded(Object data, int type) {
        switch (type) {
            case 0:
                DynamicsEntity dynamicsEntity = (DynamicsEntity) data;
                List<DynamicsEntity.MomentsInfoBean> moments = dynamicsEntity.getMomentsInfo();
                listController.addData(moments);
                // Only the first page scrolls to the top, so a load-more keeps the user's place in
                // the list.
                if (page == 1 && trFootList != null) {
                    trFootList.scrollToPosition(0);
                }
                page++;
                break;
        }
    }

    public void onNetworkError() {

    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }
}
