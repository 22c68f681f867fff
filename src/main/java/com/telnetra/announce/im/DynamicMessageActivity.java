/*
 * Paged list of the user's dynamic messages in the shared common-list layout. initView hooks the
 * adapter's click callbacks to this activity and wires a single-column list to a ListController,
 * whose refresh and load-more callbacks call loadData with the stored usercode, pageIndex and a
 * page size of 10. onRequestSuccess passes each page of MsgListBean rows to the controller and
 * bumps pageIndex. A row tap hands the row's moment to JumpManager, and a head tap opens
 * ArtistDetailActivity for the row's target user.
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
import com.telnetra.announce.im.adapter.DynamicMsgAdapter;
import com.telnetra.announce.im.presenter.TaskPresenter;
import com.telnetra.announce.im.entity.DynamicMsgEntity;
import com.telnetra.announce.mine.ArtistDetailActivity;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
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
 * 动态消息
 */

public class DynamicMessageActivity extends BaseTitleActivity implements DynamicMsgAdapter.OnMessageClickListener, MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {

    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    private ListController listHelper;
    /**
     * Page to request next; for example, refresh sets 1, a success makes it 2, and the following
     * load-more asks for page 2.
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
        setTitleText("动态消息");
    }

    @Override
    public void initView() {

        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //分割线
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h4_f8)));
        DynamicMsgAdapter adapter = new DynamicMsgAdapter(this);
        // Routes the adapter's row, secondary and head taps to the three OnMessageClickListener
        // methods at the end of this class.
        adapter.setOnMessageClickListener(this);
        listHelper = new ListController();
        listHelper.enableLoadMore();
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
        // 80 dp converted to pixels for this device's density.
        ptrHomeMaterialStylePtrFrame.setDistanceToTriggerSync(DensityUtil.dip2px(this, 80f));
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // An empty usercode is sent when none is stored in preferences.
        params.put("usercode", MApplication.preferences.getString("usercode", ""));
        params.put("page", "" + pageIndex);
        params.put("size", "10");
        // A new TaskPresenter is created per call; type 1 is what onRequestSuccess switches on.
        createPresenter().getDynamicMessages(params, 1);
    }

    @Override
    public void onRequestStart(int type) {

    }

    @Override
    public void onRequestFinish(int type) {
        // unbind nulls this field, so late replies after that skip refreshComplete.
        if (ptrHomeMaterialStylePtrFrame != null)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRequestSuccess(Object data, int type) {
        switch (type) {
            case 1:
                DynamicMsgEntity dynamicMsgEntity = (DynamicMsgEntity) data;
                List<DynamicMsgEntity.MsgListBean> msgListBeanList = dynamicMsgEntity.getMsgList();
                listHelper.onDataLoaded(msgListBeanList);
                // Only successful type-1 replies advance the page, so the next request after a
                // missing reply repeats the same page.
                pageIndex++;
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Back to page 1 before reloading.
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
        // position indexes the adapter's current data, which must hold only MsgListBean rows for
        // this cast.
        DynamicMsgEntity.MsgListBean msgListBean = (DynamicMsgEntity.MsgListBean) listHelper.getAdapter().getData().get(position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",msgListBean.getMomentsInfo());
        // Jump target 42 takes the moment in "data".
        JumpManager.getInstance().jump(42, bundle, null);
    }

    /**
     * Secondary taps do nothing on this screen.
     */
    @Override
    public void onSecondaryClick(View view, int position) {

    }

    @Override
    public void onHeadClick(View view, int position) {
        DynamicMsgEntity.MsgListBean msgListBean = (DynamicMsgEntity.MsgListBean) listHelper.getAdapter().getData().get(position);
         Intent intent=new Intent(this, ArtistDetailActivity.class);
         Bundle bundle=new Bundle();
         // ArtistDetailActivity gets the row's target usercode under "tgId", the same key
         // FansMessageActivity uses for a fan.
         bundle.putString("tgId",msgListBean.getTarget_usercode());
         intent.putExtras(bundle);
        startActivity(intent);
    }
}
