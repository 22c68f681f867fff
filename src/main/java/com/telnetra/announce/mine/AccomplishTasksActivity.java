/*
 * Shows the tasks of one notice in a pull-to-refresh list and lets the user mark each one finished
 * or unfinished before submitting. ListController drives paging: onRefresh resets pageNo to 1 and
 * onLoadMore keeps it, and both go through requestPage. Each list response (request code 1) goes
 * to the controller and advances pageNo. Row choices arrive through onStatusChanged, which files
 * notice codes in finishList or unfinishList. submitSelection joins them and posts them with
 * request code 2, and that response opens MyAnnouncementReleaseActvity and closes this screen.
 */
package com.telnetra.announce.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.util.common.DensityUtil;
import com.telnetra.announce.im.presenter.TaskPresenter;
import com.telnetra.announce.mine.adapter.AccomplishTaskAdapter;
import com.telnetra.announce.mine.entity.AccomplishTaskEntity;
import com.telnetra.library.util.ToastHelper;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.view.list.ListCallback;
import frame.view.list.ListConfig;
import frame.view.list.ListController;
import frame.view.list.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务
 */

public class AccomplishTasksActivity extends BaseTitleActivity implements AccomplishTaskAdapter.AccomplishTaskClickListener, MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {

    /**
     * Next page to request, starting at 1. onRefresh resets it, and each list response increases
     * it, so a refresh followed by one load-more asks for pages 1 and then 2.
     */
    private int pageNo = 1;
    private ListController listController;

    @Bind(R.id.tr_list)
    TRecyclerView tr_list;

    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    /**
     * Built from the selection lists at submit time, the codes joined by commas.
     */
    private String finishCodes;
    private String unfinishCodes;//未完成任务
    /**
     * A code sits in at most one of these two lists; onStatusChanged moves it across when the
     * choice changes.
     */
    private List<String> finishList = new ArrayList<>();
    private List<String> unfinishList = new ArrayList<>();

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
    public int getTitleMode() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("确认");
    }

    /**
     * Builds the list as a one-column vertical staggered grid with a divider drawable. The
     * AccomplishTaskAdapter reports row choices back to this activity, and the ListController owns
     * the adapter's data and calls back onRefresh and onLoadMore.
     */
    @Override
    public void initView() {
        ptrHomeMaterialStylePtrFrame.setPtrEnabled(true);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        tr_list.addItemDecoration(new DividerItemDecoration(this, 1,
                getResources().getDrawable(R.drawable.list_divider_h4_f8)));
        AccomplishTaskAdapter adapter = new AccomplishTaskAdapter(this);
        adapter.setClickListener(this);
        this.listController = new ListController();
        listController.init();
        listController.setOnRefreshListener(this);
        listController.setOnLoadMoreListener(this);
        ListCallback listener = new ListCallback();
        ListConfig config = new ListConfig.ListConfigBuilder()
                .setAdapter(adapter)
                .setRecyclerView(tr_list)
                .setLayoutManager(mLayoutManager)
                .setCallback(listener)
                .setRefreshLayout(ptrHomeMaterialStylePtrFrame)
                .build();
        listController.setConfig(config);
        // The argument is 80dp converted to pixels for this screen's density.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(this, 80.0F));
    }

    /**
     * Requests page pageNo with a fixed size of 10, tagged with request code 1 so that onResponse
     * treats the result as a page of tasks. The usercode falls back to an empty string when none
     * is stored.
     */
    public void requestPage() {
        String usercode = MApplication.sharedPreferences.getString("usercode", "");
        Map<String, String> params = new HashMap<>();
        params.put("usercode", usercode);
        // The intent must carry extras with an "id" entry; if it has no extras, getExtras returns
        // null and this line throws.
        params.put("noticeCode", getIntent().getExtras().getString("id"));
        // The page is sent as text, e.g. 2 becomes "2".
        params.put("page", pageNo + "");
        params.put("size", "10");
        createPresenter().loadTasks(params, 1);
    }

    /**
     * 提交选择结果
     */
    public void submitSelection() {
        // If no row has been marked either way, nothing is sent and the user only sees a prompt.
        if (finishList.size() <= 0 && unfinishList.size() <= 0) {
            ToastHelper.show(this, "请选择");
        } else {
            // With codes "a" and "b" this yields "a,b"; an empty list gives "".
            finishCodes = "";
            unfinishCodes = "";
            for (int i = 0; i < finishList.size(); i++) {
                if (i == 0) {
                    finishCodes = finishList.get(i);
                } else {
                    finishCodes += "," + finishList.get(i);
                }
            }
            for (int i = 0; i < unfinishList.size(); i++) {
                if (i == 0) {
                    unfinishCodes = unfinishList.get(i);
                } else {
                    unfinishCodes += "," + unfinishList.get(i);
                }
            }
            // The same usercode and notice code identify the submission, and request code 2 routes
            // its response to the success branch of onResponse.
            Map<String, String> params = new HashMap<>();
            params.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
            params.put("noticeCode", getIntent().getExtras().getString("id"));
            params.put("finish", finishCodes);
            params.put("unfinish", unfinishCodes);
            createPresenter().submitTasks(params, 2);
        }

    }

    /**
     * Only the submit button is wired to this handler, through the listener set in bind.
     */
    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://确认提交
                submitSelection();
                break;
        }
    }

    @Override
    public void onRequestStart(int what) {

    }

    /**
     * Ends the pull-to-refresh indicator after either request, list or submit; the null check
     * skips this when the frame field is not set.
     */
    @Override
    public void onRequestFinished(int what) {
        if (null != ptrHomeMaterialStylePtrFrame)
            ptrHomeMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onResponse(Object response, int what) {
        switch (what) {
            case 1:
                // setData receives only this page's items. pageNo then advances, so the next
                // load-more asks for the following page.
                AccomplishTaskEntity saDetail = (AccomplishTaskEntity) response;
                List<AccomplishTaskEntity.ListBean> list = saDetail.getList();
                this.listController.setData(list);
                pageNo++;
                break;
            // After a successful submit the user is sent to MyAnnouncementReleaseActvity, and
            // finish removes this activity so that back does not return here.
            case 2:
                ToastHelper.show(this, "操作成功");
                Intent intent = new Intent(this, MyAnnouncementReleaseActvity.class);
                startActivity(intent);
                this.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestPage();
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onLoadMore() {
        requestPage();
    }

    @Override
    public void onLoadMoreStart() {

    }

    /**
     * Called by the adapter when a row's choice changes. layoutId 1 puts the row's notice code in
     * finishList, and any other value puts it in unfinishList; either way the code is removed from
     * the other list. The contains checks prevent duplicates, so choosing finished twice and then
     * unfinished leaves one entry, in unfinishList.
     */
    @Override
    public void onStatusChanged(View view, int position, int layoutId) {
        // position indexes the adapter's current data, so it has to match the row whose choice
        // changed.
        AccomplishTaskEntity.ListBean task = (AccomplishTaskEntity.ListBean) listController.getAdapter().getData().get(position);
        if (layoutId == 1) {
            if (!finishList.contains(task.getNoticeCode())) {
                finishList.add(task.getNoticeCode());
            }
            if (unfinishList.contains(task.getNoticeCode())) {
                unfinishList.remove(task.getNoticeCode());
            }
        } else {
            if (!unfinishList.contains(task.getNoticeCode())) {
                unfinishList.add(task.getNoticeCode());
            }
            if (finishList.contains(task.getNoticeCode())) {
                finishList.remove(task.getNoticeCode());
            }
        }
    }
}
