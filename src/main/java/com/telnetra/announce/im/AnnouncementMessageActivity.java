/*
 * Shows a paged, pull-to-refresh list of notice messages and routes taps on them. initViews builds
 * the list around a ListViewManager that calls back into refresh and loadMore, and both of those
 * end in loadData, which asks a NoticePresenter for one page under request code 1. The presenter
 * answers through onResult, which appends the items and advances the page, and through
 * onLoadComplete, which ends the refresh animation. Item taps arrive from the adapter through
 * onItemClick and onDetailClick.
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
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.announce.im.adapter.AnnouncementMsgAdapter;
import com.telnetra.announce.im.entity.NoticeMsgEntity;
import com.telnetra.announce.im.presenter.NoticePresenter;
import com.telnetra.announce.mine.ArtistListActivity;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListEmptyView;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementMessageActivity extends BaseTitleActivity implements AnnouncementMsgAdapter.OnItemActionListener, MvpView, ListViewManager.OnPageListener, ListViewManager.OnStateListener {
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;

    /**
     * Owns the adapter and the list state. It is set only in initViews, so list callbacks and
     * clicks assume initViews has already run.
     */
    private ListViewManager listHelper;
    /**
     * Next page number to request. It starts at 1, goes up after each successful result, and is
     * reset to 1 by refresh.
     */
    private int page = 1;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * loadData calls this for every request, so each request gets its own new presenter bound to
     * this view.
     */
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_message);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleText("通告消息");
    }

    @Override
    public int getTitleStyle() {
        return 2;
    }

    @Override
    public void initViews() {
        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        // A staggered grid with a single span gives one vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trFootList.addItemDecoration(new DividerItemDecoration(this, 1,
                getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        AnnouncementMsgAdapter adapter = new AnnouncementMsgAdapter(this);
        adapter.setOnItemActionListener(this);
        listHelper = new ListViewManager();
        listHelper.setPageListener(this);
        listHelper.setStateListener(this);

        ListEmptyView listEmptyView = new ListEmptyView();
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(layoutManager)
                .setEmptyView(listEmptyView)
                .setRefreshLayout(ptrHomeMaterialStylePtrFrame).build();
        listHelper.setConfig(recyclerConfig);
        // The pull distance that triggers a refresh is 80 dp, converted to pixels for the current
        // screen density.
        ptrHomeMaterialStylePtrFrame.setDistanceToTriggerSync(DensityUtil.dp2px(this, 80.0F));
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        // Page size is fixed at 10, so page 1 asks for the first ten items and the next loadMore
        // asks for page 2.
        params.put("page", page + "");
        params.put("size", "10");
        // Request code 1 is the value that onResult switches on.
        createPresenter().fetchNotices(params, 1);
    }

    @Override
    public void onLoadStart(int requestCode) {

    }

    @Override
    public void onLoadComplete(int requestCode) {
        // The field is null once the view binder has unbound, so a request that finishes after
        // that point skips the call.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onResult(Object response, int requestCode) {
        switch (requestCode) {
            case 1: {
                NoticeMsgEntity entity = (NoticeMsgEntity) response;
                List<NoticeMsgEntity.MsgListBean> list = entity.getMsgList();
                // Appends this page to the list, then moves page forward so that the next loadMore
                // fetches the following page; for example, after page 1 succeeds, page becomes 2.
                listHelper.addItems(list);
                ++page;
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void refresh() {
        // Returns to the first page before reloading.
        page = 1;
        loadData();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the tapped item in the adapter's list by the position captured at its last
        // bind.
        NoticeMsgEntity.MsgListBean message = (NoticeMsgEntity.MsgListBean) listHelper.getAdapter().getList().get(position);
        Intent intent = new Intent(this, AnnouncementDetailActivity.class);
        Bundle bundle = new Bundle();
        // The notice code travels as the "id" extra to the detail screen.
        bundle.putSerializable("id", message.getNoticeCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDetailClick(View view, int position) {
        NoticeMsgEntity.MsgListBean bean = (NoticeMsgEntity.MsgListBean) listHelper.getAdapter().getList().get(position);

        // The message type picks the action: 1 opens the artist list for this notice, and 2 opens
        // a private chat with the creator. Type 3, type 4 and any other value do nothing.
        if (bean.getType() == 1) {

            Intent intent = new Intent(this, ArtistListActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getNoticeCode());
            // The publisher (the message's owner) may choose among the sign-ups.
            bundle.putString("uid", bean.getCreatorUsercode());

            intent.putExtras(bundle);
            startActivity(intent);

        } else if (bean.getType() == 2) {

            // The chat starts only when a RongIM instance exists; otherwise the tap is ignored.
            if (RongIM.getInstance() != null) {

                RongIM.getInstance().startPrivateChat(this, bean.getCreatorUsercode(), bean.getNickname());

            }
        } else if (bean.getType() == 3) {

        } else if (bean.getType() == 4) {


        }
    }
}
