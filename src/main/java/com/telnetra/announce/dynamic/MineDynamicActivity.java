/*
 * Lists one user's posts, identified by the "ucode" extra, in a single-column pull-to-refresh list
 * that also loads further pages. Refresh sets pageNumber to 1 and load-more keeps it; both call
 * loadDynamics, which requests ten posts through DynamicsPresenter with tag 0. Each tag-0 result
 * hands the page to the list and advances pageNumber. Item callbacks from DynamicListAdapter open
 * a post, praise it (tag 3), or delete it after confirmation (tag 2). A successful delete posts
 * "update_dynamic_list" on RxBus, the tag this activity subscribes to between onCreate and
 * onDestroy, and update then resets the page and restarts the refresh.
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
import com.telnetra.announce.utils.display.DensityUtil;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListStyle;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态信息列表
 */
public class MineDynamicActivity extends BaseTitleActivity implements DynamicListAdapter.OnDynamicItemListener, MvpView, ListViewManager.OnRefreshListener, ListViewManager.OnLoadMoreListener {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private List<DynamicsEntity> dynamics;
    private ListViewManager listController;
    /**
     * User whose posts are listed, taken from the "ucode" extra and sent as targetUsercode.
     */
    private String targetUserCode;
    /**
     * Page to request next; it is 1 after a refresh and is raised by one after each tag-0 result.
     */
    private int pageNumber = 1;

    /**
     * Both presenter hooks hand out a new DynamicsPresenter each time they are called.
     */
    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public Object createPresenterObject() {
        return createPresenter();
    }

    public DynamicsPresenter createPresenter() {
        return new DynamicsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_list);
        setImmersive(true);
        // Registers for the "update_dynamic_list" tag handled by update; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @Override
    public int getTitleMode() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("动态");
    }

    @Override
    public void initView() {
        // Without extras the method returns before the list is configured, so no list or refresh
        // handling is set up.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        targetUserCode = getIntent().getExtras().getString("ucode");
        dynamics = new ArrayList<>();

        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        // A single-column staggered layout, which puts one post per row.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));//添加分割线
        DynamicListAdapter adapter = new DynamicListAdapter(this, DynamicListAdapter.TYPE_ALL);
        adapter.setListener(this);
        listController = new ListViewManager();
        // Load-more and refresh both end up in loadDynamics; refresh first resets the page to 1.
        listController.enableLoadMore();
        listController.setOnRefreshListener(this);
        listController.setOnLoadMoreListener(this);
        ListStyle listStyle = new ListStyle();
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(gridLayoutManager)
                .setStyle(listStyle)
                .setRefreshLayout(ptrHomeMaterialStylePtrFrame)
                .build();
        listController.setConfig(recyclerConfig);
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80.0F));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Sends the delete with tag 2; onResult then broadcasts the list update.
     */
    private void deleteMoment(String momentsCode) {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        param.put("momentsCode", momentsCode);
        ((DynamicsPresenter) getPresenter()).deleteDynamic(param, 2);
    }

    /**
     * Sends the praise with tag 3; onResult has no branch for that tag, so the reply changes
     * nothing here.
     */
    private void praiseMoment(String momentsCode) {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        param.put("momentsCode", momentsCode);
        ((DynamicsPresenter) getPresenter()).praiseDynamic(param, 3);
    }

    private void loadDynamics() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        param.put("page", "" + pageNumber);
        // Ten posts per page. targetUsercode selects whose posts are loaded, and usercode comes
        // from the saved preferences.
        param.put("size", "10");
        param.put("targetUsercode", targetUserCode);
        ((DynamicsPresenter) getPresenter()).loadMoments(param, 0);
    }

    private void handleIntegerResult(Integer result, int code) {
    }

    @Subscribe(tags = {@Tag("update_dynamic_list")})
    public void update(String s) {
        // Runs after a publish or delete: resets the page counter and restarts the pull-to-refresh
        // with the same 80 dp offset used in initView.
        pageNumber = 0;
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80.0F));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for pageNumber as it stands, which the last tag-0 result has already advanced.
        loadDynamics();
    }

    /**
     * Both end callbacks only close the refresh header.
     */
    @Override
    public void onLoadMoreEnd() {
        ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadDynamics();
    }

    @Override
    public void onRefreshEnd() {
        ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onContentClick(View v, int position) {
        Bundle param = new Bundle();
        param.putSerializable("data", (DynamicsEntity.MomentsInfoBean) listController.getAdapter().getItems().get(position));
        JumpManager.getInstance().jump(42, param, null);
    }

    @Override
    public void onPraiseChanged(int position, boolean praised) {
        DynamicsEntity.MomentsInfoBean dynamic = (DynamicsEntity.MomentsInfoBean) listController.getAdapter().getItems().get(position);
        praiseMoment(dynamic.getMomentsCode());
    }

    @Override
    public void onDeleteClick(View v, final int position) {
        // The post is captured before the dialog opens, so the confirm click deletes that same
        // post even if list positions change meanwhile.
        final DynamicsEntity.MomentsInfoBean moment = (DynamicsEntity.MomentsInfoBean) listController.getAdapter().getItems().get(position);
        AlertDialog dialog = new AlertDialog(this).build().setTitle("确认删除该条动态")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMoment(moment.getMomentsCode());
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.show();
    }

    @Override
    public void onStart(int tag) {

    }

    @Override
    public void onError(int tag) {
        // Ends the refresh animation for any failed request.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onResult(Object response, int tag) {
        switch (tag) {
            case 0:
                DynamicsEntity entity = (DynamicsEntity) response;
                List<DynamicsEntity.MomentsInfoBean> list = entity.getMomentsInfo();
                listController.setItems(list);
                // Only a successful page advances the counter, so a failed load-more asks for the
                // same page again.
                pageNumber++;
                ptrHomeMaterialStylePtrFrame.refreshComplete();
                break;
            case 2:
                // A deleted moment leaves the lists.
                RxBus.get().post("update_dynamic_list", "");
                break;
        }
    }
}
