/*
 * Lists the notices the user signed up for, ten per page, in a pull-to-refresh list driven by a
 * ListController. A refresh resets pageIndex to 1 and a load-more reuses it; requestPage sends
 * getSignedNotices with request code 1, and each success hands the page to the controller and
 * advances pageIndex. Tapping a type "2" notice asks for confirmation, then sends
 * cancelSignedNotice with request code 2, while a type "3" notice jumps to destination 58.
 * onRequestFinish ends the refresh and hides loading for either request.
 */
package com.telnetra.announce.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.mine.adapter.SignedNoticeAdapter;
import com.telnetra.announce.mine.entity.MineSignedNotice;
import com.telnetra.announce.mine.presenter.MinePresenter;

import frame.activity.BaseTitleActivity;
import frame.dialog.ConfirmDialogFragment;
import frame.jump.JumpManager;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.util.dimen.DimenUtil;
import frame.util.toast.ToastUtil;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListCallback;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAnnouncementAttendActivity extends BaseTitleActivity
        implements SignedNoticeAdapter.OnNoticeItemListener, MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener
             {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;


    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a fresh MinePresenter with this activity as its view on every call, so both list and
     * cancel responses return to the callbacks below.
     */
    protected MinePresenter newPresenter(){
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
        setTitleText("我报名的");
    }

    @Override
    public void initView() {
        ptrMaterialStylePtrFrame.setRefreshEnabled(true);
        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        SignedNoticeAdapter adapter = new SignedNoticeAdapter(this, 0);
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
     * A 1-based page number sent as "page". It only advances on a successful page response, so
     * after a failed request the next load-more asks for the same page again.
     */
    private int pageIndex = 1;

    @Override
    public void onItemChildClick(View itemView, int position) {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the adapter's current items. notice is final because the dialog
        // listener below captures it.
        final MineSignedNotice.NoticeListBean notice = (MineSignedNotice.NoticeListBean) listController.getAdapter().getItems().get(position);
        // Only type "2" gets a cancel dialog; types other than "2" and "3" do nothing.
        if ("2".equals(notice.getType())) {
            dialogHelper.showConfirmDialog("提示",
                    "由于通告方已经录用了你，如果你想取消接该通告，在工作开始前两天及以上取消即不扣取艺人押金；一天至两天内取消即 扣取押金50，一天以内取消即扣取全部押金100，确定是否要取消接通告？", "确定", "取消", false
                    , new ConfirmDialogFragment.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the confirm button (id btn_true) sends the cancel, which names
                            // the notice by its noticeCode plus the user's stored usercode.
                            if (which == R.id.btn_true) {
                                showLoading("加载中");
                                Map<String, String> map = new HashMap<>();
                                map.put("usercode", MApplication.preferences.getString("usercode", ""));
                                map.put("noticeCode", notice.getNoticeCode());
                                newPresenter().cancelSignedNotice(map, 2);

                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
        } else if ("3".equals(notice.getType())) {
            // Destination 58 gets no bundle, so nothing tells it which notice was tapped.
            JumpManager.getInstance().jump(58,null ,null);

        }
    }

    public void requestPage() {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.preferences.getString("usercode", ""));
        // Example: after a refresh, page 1 is sent; its success raises pageIndex to 2, so the next
        // load-more sends page 2 with size 10.
        map.put("page", pageIndex + "");
        map.put("size", "10");
        newPresenter().getSignedNotices(map, 1);
    }

    @Override
    public void onRequestStart(int reqeust) {

    }

    @Override
    public void onRequestFinish(int reqeust) {
        // The ViewBinder's unbind sets this field to null, so a response that arrives after that
        // skips the reset instead of throwing.
        if (ptrMaterialStylePtrFrame != null) {
            ptrMaterialStylePtrFrame.refreshComplete();
        }
        dismissLoading();
    }

    @Override
    public void onRequestSuccess(Object data, int reqeust) {
        switch (reqeust) {
            case 1:
                MineSignedNotice mineSignedNotice = (MineSignedNotice) data;
                List<MineSignedNotice.NoticeListBean> noticeList = mineSignedNotice.getNoticeList();
                listController.onDataLoaded(noticeList);
                pageIndex++;
                break;
            case 2:
                // A successful cancel only shows a toast; the list is not reloaded here.
                ToastUtil.show("取消成功");
                break;

        }
    }
    @Override
    public void onRefresh() {
        // Resetting before the request makes every pull start again from the first page.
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
