/*
 * Lists the current user's signed notices in a pull-to-refresh list, filtered by one of four tab
 * views, and opens a notice's detail screen when a row is tapped. initViews wires a
 * JoinStateAdapter and ListViewManager to the bound views and calls setStartRefresh. onRefresh
 * resets pageNo and sends usercode, page, size and filterType to MinePresenter, whose tag-1 result
 * is unpacked into its notice list and passed to the ListViewManager. A filter tap only changes
 * filterType and calls setStartRefresh, so the new value takes effect on the next request.
 */
package com.telnetra.announce.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.mine.adapter.JoinStateAdapter;
import com.telnetra.announce.mine.adapter.ProductStateAdapter;
import com.telnetra.announce.mine.entity.MineSignedNotice;
import com.telnetra.announce.mine.presenter.MinePresenter;

import frame.mvp.view.MvpView;
import frame.util.display.DensityUtil;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListEventHandler;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineJoinStateListFragment extends Fragment
        implements View.OnClickListener, JoinStateAdapter.OnJoinStateClickListener, MvpView, ListViewManager.OnRefreshListener, ListViewManager.OnLoadListener {
    @Bind(R.id.tr_product_list)
    TRecyclerView trProductList;
    @Bind(R.id.ptr_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvSex)
    TextView tvSex;

    private ListViewManager listController;
    private RecyclerView recyclerView;
    private ProductStateAdapter noticeAdapter;
    /**
     * Taken from the "type" argument, 0 when absent, and only passed to the adapter.
     */
    private int joinType = 0;
    /**
     * Filter code sent as "type": 1 for tvType, 2 for tvCity, 3 for tvPrice, 4 for tvSex; it
     * starts at 1.
     */
    private int filterType = 1;

    private MinePresenter presenter = new MinePresenter(this);
    /**
     * One-based page, reset by onRefresh and raised after each delivered page.
     */
    private int pageNo = 1;

    public static MineJoinStateListFragment newInstance(int type) {
        MineJoinStateListFragment fragment = new MineJoinStateListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            joinType = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_signed_notice_list, container, false);
        // Must come before initViews, which uses the bound views.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        ptrMaterialStylePtrFrame.setRefreshEnabled(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trProductList.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getResources().getDrawable(R.drawable.list_divider_h1)));

        final JoinStateAdapter joinAdapter
                = new JoinStateAdapter(getActivity(), joinType);
        // Row taps return through onItemClick below.
        joinAdapter.setOnJoinStateClickListener(this);

        listController = new ListViewManager();
        listController.init();
        listController.setOnRefreshListener(this);
        listController.setOnLoadListener(this);

        ListEventHandler eventHandler = new ListEventHandler();

        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder<>().setAdapter(joinAdapter)
                .setRecyclerView(trProductList).setLayoutManager(layoutManager)
                .setEventHandler(eventHandler).setRefreshLayout(ptrMaterialStylePtrFrame).build();

        listController.setConfig(config);
        ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
    }

    private View createSpacer() {
        View view = new View(getActivity());
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(10.0F)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void requestData() {
        Map<String, String> params = new HashMap<>();
        // A user with no stored usercode sends an empty string.
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("page", "" + pageNo);
        params.put("size", "10");
        // filterType is read at request time, so a filter change applies to the next page fetched.
        params.put("type", ""+filterType);
        Log.e("startDataRequest", "" + params);
        // Tag 1 must match the case handled in onRequestSuccess.
        presenter.loadSignedNotice(params, 1);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestData();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onLoadStart(int what) {

    }

    @Override
    public void onRequestFinish(int what) {
        // The field is null once the view is destroyed, so a late response skips refreshComplete
        // instead of throwing.
        if (ptrMaterialStylePtrFrame != null)
            ptrMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRequestSuccess(Object data, int what) {
        switch (what) {
            case 1:
                Log.e("MineSignedNotice", "-->" + JSON.toJSONString(data));
                // For tag 1 the presenter must deliver a MineSignedNotice; any other type throws
                // ClassCastException at this cast.
                MineSignedNotice signedNotice = (MineSignedNotice) data;

                List<MineSignedNotice.NoticeListBean> dataList = signedNotice.getNoticeList();
                listController.onDataLoaded(dataList);
                // Advanced only after a page is delivered: after a refresh loads page 1, the next
                // request asks for page 2.
                pageNo++;

                break;
        }
    }

    @Override
    @OnClick({R.id.tvType, R.id.tvSex, R.id.tvCity, R.id.tvPrice})
    public void onClick(View view) {
        // Example: tapping tvCity sets filterType to 2 and calls setStartRefresh; pageNo itself is
        // reset only in onRefresh.
        switch (view.getId()) {
            case R.id.tvType:
                filterType = 1;
                ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
                break;
            case R.id.tvSex:
                filterType = 4;
                ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
                break;
            case R.id.tvCity:
                filterType = 2;
                ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
                break;
            case R.id.tvPrice:
                filterType = 3;
                ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's data, whose elements are NoticeListBean objects.
        MineSignedNotice.NoticeListBean dataBean = (MineSignedNotice.NoticeListBean) listController.getAdapter().getData().get(position);

        Intent intent = new Intent(getActivity(), AnnouncementDetailActivity.class);
        Bundle bundle = new Bundle();
        // The notice code travels under the "id" key of the extras.
        bundle.putSerializable("id", dataBean.getNoticeCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
