/*
 * Shows a paged feed of moments in a tab page with pull-to-refresh, where the user can open,
 * praise or delete a moment. Refresh and load-more callbacks from ListViewManager call loadPage,
 * which sends request code 0 through a DynamicsPresenter. onResult hands each page to the list
 * manager and advances the page counter. Deleting sends request code 2, and its result posts the
 * "update_dynamic_list" RxBus event, which this same activity receives in update to start over
 * from page 1. The activity must stay registered on RxBus between onCreate and onDestroy for that
 * event to arrive.
 */
package com.telnetra.announce.dynamic;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.dynamic.adapter.DynamicListAdapter;
import com.telnetra.announce.dynamic.presenter.DynamicsPresenter;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListLoadHelper;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态列表
 */
public class DynamicActivity extends BaseTitleActivity implements DynamicListAdapter.OnDynamicItemListener, MvpView, ListViewManager.PageListener, ListViewManager.StateListener {

    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private ListViewManager listManager;


    private List<DynamicsEntity> dynamics;

    /**
     * Next page number to request. onRefresh and update reset it to 1, and onResult raises it by
     * one after each page, so after the first page loads it is 2 and the next load-more asks for
     * page 2.
     */
    private int page = 1;


    /**
     * Both factory hooks return a new DynamicsPresenter bound to this view; getPresenter is cast
     * to DynamicsPresenter before each request.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object createPresenterObject() {
        return newPresenter();
    }

    public DynamicsPresenter newPresenter() {
        return new DynamicsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_list);
        setBackVisible(false);
        // Registering here lets update receive "update_dynamic_list"; onDestroy unregisters to end
        // delivery.
        RxBus.get().register(this);
    }

    @Override
    public int getTitleStyle() {
        return 0;
    }

    @Override
    protected boolean isTabPage() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("发现");
        setRightIcon(getResources().getDrawable(R.mipmap.icon_share_dyn));
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().jump(41, null,null);
            }
        });
    }

    @Override
    public void initView() {
        dynamics = new ArrayList<>();

        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        DynamicListAdapter adapter = new DynamicListAdapter(this, DynamicListAdapter.TYPE_ALL);
        adapter.setListener(this);

        // This activity receives the manager's page and state callbacks, which are implemented
        // further down.
        listManager = new ListViewManager();
        listManager.init();
        listManager.setPageListener(this);
        listManager.setStateListener(this);
        ListLoadHelper listLoadHelper = new ListLoadHelper();

        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<DynamicsEntity.MomentsInfoBean>()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(layoutManager)
                .setLoadHelper(listLoadHelper)
                .setPtrFrame(ptrHomeMaterialStylePtrFrame)
                .build();
        listManager.setConfig(recyclerConfig);
        // Starts the refresh at an 80 dp offset converted to pixels; update makes the same call to
        // reload the list.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(this, 80.0F));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Stops early and shows a toast when offline. Otherwise it sends request code 2; once it is
     * done onResult has the lists reload.
     */
    private void deleteMoment(String momentsCode) {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", momentsCode);
        DynamicsPresenter presenter = (DynamicsPresenter) getPresenter();
        presenter.deleteDynamic(map, 2);
    }

    private void likeMoment(String momentsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", momentsCode);
        DynamicsPresenter presenter = (DynamicsPresenter) getPresenter();
        presenter.praiseDynamic(map, 3);
    }

    private void handleResult(Integer integer, int requestCode) {
    }

    @Subscribe(tags = {@Tag("update_dynamic_list")})
    public void update(String content) {
        // Resets to the first page before triggering the refresh, so the reload starts at page 1;
        // the posted content string is not read.
        page = 1;
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(this, 80.0F));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onLoadMore() {
        // page already points one past the last page loaded, so no increment is needed here.
        loadPage();
    }

    @Override
    public void onLoadComplete() {
        ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the request ask for page 1 rather than the next page.
        page = 1;
        loadPage();
    }

    /**
     * Offline, it only shows a toast and sends nothing. Otherwise it asks for ten moments from the
     * current page for the stored usercode, which is empty if none is saved. The request has an
     * empty targetUsercode and uses request code 0, which onResult handles.
     */
    private void loadPage() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
            map.put("page", page + "");
            map.put("size", "10");
            map.put("targetUsercode", "");
            DynamicsPresenter presenter = (DynamicsPresenter) getPresenter();
            presenter.loadMoments(map, 0);
        }
    }

    @Override
    public void onRefreshComplete() {
        ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onContentClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped moment goes under the "data" key, the same key DynamicDeatailActivity reads
        // its moment from.
        bundle.putSerializable("data", (DynamicsEntity.MomentsInfoBean) listManager.getAdapter().getData().get(position));
        JumpManager.getInstance().jump(42, bundle, null);
    }

    @Override
    public void onPraiseChanged(int position, boolean isParised) {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        // The local item is updated right after the request is sent, without waiting for its
        // result. likeNum is a numeric string: praising "5" stores "6" and unpraising it stores
        // "4". A non-numeric value makes Integer.valueOf throw NumberFormatException.
        DynamicsEntity.MomentsInfoBean moment = (DynamicsEntity.MomentsInfoBean) listManager.getAdapter().getData().get(position);
        likeMoment(moment.getMomentsCode());
        if (isParised) {
            moment.getUser().setIsLike("1");
            moment.setLikeNum((Integer.valueOf(moment.getLikeNum()) + 1) + "");
        } else {
            moment.getUser().setIsLike("0");
            moment.setLikeNum((Integer.valueOf(moment.getLikeNum()) - 1) + "");
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The moment is captured now as final, so the dialog's confirm button deletes the tapped
        // item even though it runs later; the cancel handler does nothing.
        final DynamicsEntity.MomentsInfoBean moment = (DynamicsEntity.MomentsInfoBean) listManager.getAdapter().getData().get(position);
        new AlertDialog(this).build()
                .setTitle("确认删除该条动态")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMoment(moment.getMomentsCode());
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    @Override
    public void onEmpty(int requestType) {

    }

    @Override
    public void onError(int requestType) {
        // Any failed request ends the refresh indicator, with a guard in case the bound frame is
        // null.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onResult(Object data, int requestType) {
        switch (requestType) {
            case 0:
                // Request code 0 carries one page; it goes to the list manager and page moves on,
                // so 1 becomes 2.
                List<DynamicsEntity.MomentsInfoBean> momentsInfo = ((DynamicsEntity) data).getMomentsInfo();
                listManager.setPageData(momentsInfo);
                page++;
                break;
            case 2:
                // A finished delete posts the update event, which reaches update in this activity
                // and reloads from page 1.
                RxBus.get().post("update_dynamic_list", "");
                break;
        }
    }
}
