/*
 * Shows a paged list of guide entries. initView builds a list controller around a RaidersAdapter
 * and a one-column vertical layout, then calls loadPage. loadPage sends the user code, the page
 * number and a page size of 10 to the presenter. onRequestSuccess appends the returned entries to
 * the controller and advances pageIndex, so the next loadPage asks for the following page. A tap
 * on an entry reads the bean at that position from the controller's adapter and passes a URL built
 * from its question id to JumpManager.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.adapter.RaidersAdapter;
import com.telnetra.announce.mine.entity.RaidersEntity;
import com.telnetra.announce.mine.presenter.MinePresenter;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListConfig;
import frame.view.recycler.ListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通告令：攻略
 */
public class RaidersActivity extends BaseTitleActivity implements RaidersAdapter.RaidersClickListener, MvpView {
    @Bind(R.id.tr_list)
    TRecyclerView tr_list;

    /**
     * Next page to request; it starts at 1 and goes up by one after each successful load.
     */
    private int pageIndex = 1;
    /**
     * Created in initView; onRequestSuccess and onItemClick both use it, so they depend on
     * initView having run first.
     */
    private ListController listHelper;

    @Override
    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Each call builds a new MinePresenter with this activity as its view; loadPage calls it for
     * every request.
     */
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiders);
    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("通告令攻略");
    }

    @Override
    public void initView() {
        // One span in the vertical direction, so the staggered grid behaves as a single-column
        // list.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        tr_list.addItemDecoration(new DividerItemDecoration(this, 1,
                getResources().getDrawable(R.drawable.list_divider_h4_f8)));

        RaidersAdapter adapter = new RaidersAdapter(this);
        adapter.setClickListener(this);

        // The controller is set up and given its config before loadPage runs, so onRequestSuccess
        // has an adapter to add data to.
        listHelper = new ListController();
        listHelper.init();

        // The builder joins the adapter, recycler view and layout manager into one config; its
        // type argument names RaidersEntity.ListBean, the type onItemClick casts entries back to.
        ListConfig listConfig = new ListConfig.ListConfigBuilder<RaidersEntity.ListBean>()
                .setAdapter(adapter)
                .setRecyclerView(tr_list)
                .setLayoutManager(layoutManager)
                .build();
        listHelper.setConfig(listConfig);
        loadPage();
    }

    // Not the base class's loadData hook: initView asks for the first page.
    public void loadPage() {
        //网络请求--攻略列表
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.preferences.getString("usercode", ""));
        // With pageIndex at 1 the request carries page=1 and size=10; after two successful loads
        // it carries page=3.
        map.put("page", pageIndex + "");
        map.put("size", "10");
        createPresenter().loadRaiders(map, 1);
    }

    @Override
    public void onRequestStart(int what) {

    }

    @Override
    public void onRequestFinish(int what) {
    }

    @Override
    public void onRequestSuccess(Object object, int what) {
        // The response object is cast to RaidersEntity; any other type would throw
        // ClassCastException here.
        List<RaidersEntity.ListBean> data = ((RaidersEntity) object).getList();
        listHelper.setHasMore(true);
        listHelper.addData(data);
        // Incremented only on success, so after a failed request the next loadPage asks for the
        // same page again.
        pageIndex++;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's data list, which holds the entries appended by
        // onRequestSuccess in arrival order.
        RaidersEntity.ListBean bean = (RaidersEntity.ListBean) listHelper.getAdapter().getDataList().get(position);
        Bundle bundle = new Bundle();
        // The entry's question id is appended to a fixed URL, and the result is passed under the
        // key param.
        bundle.putString("param", "https://app.example/question/getQA?qid=" + bean.getQId());
        JumpManager.getInstance().jump(46, bundle, null);
    }
}
