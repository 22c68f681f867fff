/*
 * Shows a paged two-column list of the people who signed up for one announcement and, when the
 * viewer posted it, lets them pick artists and submit the pick. ListViewManager drives onRefresh
 * and onLoadMore, and both go through loadSignList to the presenter with action 1. Results come
 * back in onDataLoaded, which fills the list and advances pageIndex. Check-box changes from
 * ArtistAdapter maintain selectedIds, and the button joins them and sends action 2 with the
 * previous selection taken from the last loaded signListEntity; a successful reply closes the
 * screen.
 */
package com.telnetra.announce.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.presenter.AnnouncementPresenter;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.mine.adapter.ArtistAdapter;
import com.telnetra.announce.mine.entity.SignListEntity;
import com.telnetra.announce.util.view.DensityUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.ListDivider;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtistListActivity extends BaseTitleActivity implements ArtistAdapter.OnArtistActionListener, MvpView, ListViewManager.OnLoadMoreListener, ListViewManager.OnRefreshListener {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    @Bind(R.id.btn_select_artist)
    Button btn_select_artist;

    private ListViewManager listController;
    /**
     * Next page to request: starts at 1, is reset by onRefresh and goes up by one each time a page
     * arrives in onDataLoaded.
     */
    private int pageIndex = 1;

    String noticeCode = "";
    String userCode = "";

    /**
     * Ids of the currently checked entries in check order; kept by onItemCheckedChange and joined
     * by onClick.
     */
    List<String> selectedIds = new ArrayList<>();
    String selectedStr;

    /**
     * True only when the uid extra equals the stored usercode; it is passed to the adapter and
     * decides whether the select button is shown.
     */
    boolean isOwner = false;


    @Override
    protected BasePresenter initPresenter() {
        // createPresenter builds a new AnnouncementPresenter on each call, so onClick and
        // loadSignList each send their request through their own instance, not the one returned
        // here.
        return createPresenter();
    }


    protected AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_list);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("所有报名");
    }

    @Override
    public int getMode() {
        // Mode value read by BaseTitleActivity.
        return MODE_BACK;
    }

    @Override
    public void initView() {

        // Without extras noticeCode stays empty and isOwner stays false. The stored usercode
        // defaults to "error", so a viewer with no saved usercode counts as owner only if uid is
        // that same text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            noticeCode = bundle.getString("id");
            userCode = bundle.getString("uid");
            // 只有通告发布者本人可以选择艺人
            if (TextUtils.equals(userCode, MApplication.userPrefs.getString("usercode", "error"))) {
                isOwner = true;
                btn_select_artist.setVisibility(View.VISIBLE);
            }
        }
        ptrHomeMaterialStylePtrFrame.disableWhenHorizontalMove(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The adapter receives isOwner and reports item clicks and check changes back to this
        // activity through setListener.
        ArtistAdapter mAdapter = new ArtistAdapter(this, isOwner);
        mAdapter.setListener(this);
        listController = new ListViewManager();
        listController.setOnLoadMoreListener(this);
        listController.setOnRefreshListener(this);
        ListDivider itemDecoration = new ListDivider();
        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder()
                .setAdapter(mAdapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(manager)
                .setItemDecoration(itemDecoration)
                .setPtrFrame(ptrHomeMaterialStylePtrFrame)
                .build();
        // After init, listController reports refresh and load-more events to the two listeners set
        // above, and both of them load through loadSignList.
        listController.init(config);
        // 80dp is converted to pixels for this screen's density before it is handed to the frame;
        // at a density of 3 that is 240px.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(this, 80.0F));
    }


    /**
     * Last loaded sign-list page. onClick reads its getSelectedStr as the old selection, so a page
     * must have loaded before the button is pressed.
     */
    SignListEntity signListEntity;

    @Override
    @OnClick({R.id.btn_select_artist})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_artist: {
                // With nothing checked, only a toast is shown and no request is sent.
                if (selectedIds.size() <= 0) {
                    ToastUtil.show(this,"请选择人选");
                } else {
                    showProgressDialog("加载中");
                    selectedStr = "";
                    // Every id is followed by a comma, so ids 7 and 12 give "7,12," with a
                    // trailing comma.
                    for (int i = 0; i < selectedIds.size(); i++) {
                        selectedStr += selectedIds.get(i) + ",";
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
                    params.put("noticeCode", noticeCode);
                    params.put("oldSelectedStr", signListEntity.getSelectedStr());
                    params.put("newSelectedStr", selectedStr);
                    Log.e("doChooseArtist", "--->" + params);
                    // Action code 2 sends the reply to the success branch of onDataLoaded.
                    createPresenter().chooseArtist(params, 2);
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void showLoading(int currentAction) {

    }

    @Override
    public void onRefreshComplete(int currentAction) {
        // Stops the pull-to-refresh indicator when the frame exists and closes any progress
        // dialog, whichever action finished.
        if (ptrHomeMaterialStylePtrFrame != null) ptrHomeMaterialStylePtrFrame.refreshComplete();
        dismissProgressDialog();
    }

    @Override
    public void onDataLoaded(Object data, int currentAction) {
        switch (currentAction) {
            // The page is passed to listController and pageIndex moves on: after the first page it
            // is 2, so the next onLoadMore asks for page 2.
            case 1: {
                Log.e("getArtistSignList", "-->" + JSON.toJSONString(data));
                signListEntity = (SignListEntity) data;
                List<SignListEntity.SignListBean> signList = signListEntity.getSignList();
                listController.setData(signList);
                pageIndex++;
            }
            break;
            // Submission accepted: confirm it and close the screen.
            case 2: {
                ToastUtil.show(ArtistListActivity.this,"操作成功");
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreFinished() {

    }

    @Override
    public void onLoadMore() {
        loadSignList();
    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void onRefresh() {
        // Reset to page 1 before reloading, so a refresh always asks for the first page.
        pageIndex = 1;
        loadSignList();
    }

    public void loadSignList() {
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("noticeCode", noticeCode);
        params.put("page", String.valueOf(pageIndex));
        // Pages are fixed at 10 entries.
        params.put("size", "10");
        Log.e("getArtistSignList", "--->:" + params);
        createPresenter().loadSignList(params, 1);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the data held by listController's data source.
        SignListEntity.SignListBean bean = (SignListEntity.SignListBean) listController.getDataSource().getData().get(position);
        Intent intent = new Intent(this, ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        // The person's usercode is passed to ArtistDetailActivity under the key tgId.
        bundle.putString("tgId", bean.getUsercode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemCheckedChange(View view, int position, boolean isChecked) {
        SignListEntity.SignListBean bean = (SignListEntity.SignListBean) listController.getDataSource().getData().get(position);
        // remove drops only the first equal id, and the same id is added again if the box reports
        // checked twice.
        if (isChecked) {
            selectedIds.add(bean.getId());
        } else {
            selectedIds.remove(bean.getId());
        }
        // Entries with state "1" are forced back to checked and a toast is shown. This runs after
        // selectedIds was updated, so it changes only the box.
        if (bean.getState().equals("1")) {
            ((CheckBox) view).setChecked(true);
            ToastUtil.show(this,"该艺人已选择了哦");
        }
        Log.e("onClickSelect", "－－－〉" + selectedIds);
    }

}
