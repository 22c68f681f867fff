/*
 * Lists the notices the user published, ten per page, in a pull-to-refresh list run by a
 * ListController. A refresh resets pageIndex to 1 before requestPage sends getReleasedNotices.
 * Each successful response passes the page to the controller and advances pageIndex for the next
 * load-more. Tapping a notice opens the artist list for type "1" or jumps to destination 61 for
 * type "3", in both cases passing the notice code as "id".
 */
package com.telnetra.announce.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.mine.adapter.NoticeAdapter;
import com.telnetra.announce.mine.entity.MineNotice;
import com.telnetra.announce.mine.presenter.MinePresenter;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.util.dimen.DimenUtil;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListCallback;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAnnouncementReleaseActvity extends BaseTitleActivity implements NoticeAdapter.OnNoticeItemListener
        , MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns a new MinePresenter with this activity as its view on each call, so responses come
     * back to onRequestSuccess here.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);

    }

    private ListController listController;

    @Override
    public int getTitleMode() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("我发布的");
    }

    @Override
    public void initView() {
        ptrMaterialStylePtrFrame.setRefreshEnabled(true);
        // A single vertical span makes the staggered layout a plain one-column list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        NoticeAdapter adapter = new NoticeAdapter(this, 0);
        adapter.setOnNoticeItemListener(this);
        listController = new ListController();
        listController.enableLoadMore();
        listController.setOnRefreshListener(this);
        listController.setOnLoadMoreListener(this);
        ListCallback callback = new ListCallback();
        ListConfig config = new ListConfig.ListConfigBuilder<>()
                .setAdapter(adapter).setRecyclerView(trFootList).setLayoutManager(gridLayoutManager).setCallback(callback)
                .setPtrFrame(ptrMaterialStylePtrFrame)
                .build();
        listController.setConfig(config);

        ptrMaterialStylePtrFrame.setStartRefresh(DimenUtil.dpToPx(80.0F));
    }

    /**
     * A 1-based page number. It only advances after a successful page, so a failed load-more asks
     * for the same page again.
     */
    private int pageIndex = 1;

    @Override
    public void onItemChildClick(View itemView, int position) {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the adapter's current items, which come from the pages passed to
        // onDataLoaded.
        MineNotice.NoticeListBean notice = (MineNotice.NoticeListBean) listController.getAdapter().getItems().get(position);
        if("1".equals(notice.getType())){
            Intent intent = new Intent(this,ArtistListActivity.class);
            Bundle bundle=new Bundle();
            // The notice code travels as "id" and the notice's usercode as "uid" in the intent
            // extras.
            bundle.putString("id",notice.getNoticeCode());
            bundle.putString("uid",notice.getUsercode());
            intent.putExtras(bundle);
            startActivity(intent);
        }else if("2".equals(notice.getType())){
            // nothing to open for this type
        }else if("3".equals(notice.getType())){
            Bundle bundle=new Bundle();
            bundle.putString("id",notice.getNoticeCode());
            // Destination 61 gets the notice code as "id" through JumpManager rather than an
            // explicit intent.
            JumpManager.getInstance().jump(61,bundle ,null);

        }
    }

    public void requestPage() {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.preferences.getString("usercode",""));
        // Example: page 1 succeeds, pageIndex becomes 2, and the next load-more sends page 2 with
        // size 10.
        map.put("page", pageIndex + "");
        map.put("size", "10");
        // Request code 1 is the only one that onRequestSuccess handles.
        newPresenter().getReleasedNotices(map, 1);
    }

    @Override
    public void onRequestStart(int reqeust) {

    }

    @Override
    public void onRequestFinish(int reqeust) {
        // The ViewBinder's unbind nulls this field, so this check keeps a late response from
        // throwing.
        if (ptrMaterialStylePtrFrame != null) {
            ptrMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object data, int reqeust) {
        switch (reqeust) {
            case 1:
                MineNotice mineNotice = (MineNotice) data;
                List<MineNotice.NoticeListBean> noticeList = mineNotice.getNoticeList();
                // The controller receives the page before pageIndex moves on, so the next request
                // asks for the following page.
                listController.onDataLoaded(noticeList);
                pageIndex++;
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting first makes a pull-to-refresh always start again at page 1.
        pageIndex = 1;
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
}
