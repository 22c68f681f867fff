/*
 * Shows the user's notices as a pull-to-refresh list that can be sorted by one of four header
 * tabs, and opens the detail screen when a row is tapped. `onCreate` reads `type` from the
 * arguments, and `onCreateView` binds the views before `initViews` wires the adapter, the list
 * manager and the refresh frame into one config. A refresh resets `page` to 1 and sends a request
 * through the presenter with `page`, `sortType` and the stored usercode. The result comes back in
 * `onRequestSuccess`, which hands the list to the manager and advances `page`. `onRequestFinish`
 * then stops the spinner. The tabs only change `sortType` and start a new refresh, so `page` and
 * `sortType` are the state shared between the click, refresh and response paths.
 */
package com.telnetra.announce.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.mine.adapter.ProductStateAdapter;
import com.telnetra.announce.mine.entity.MineNotice;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.mvp.view.MvpView;
import frame.util.display.DisplayUtil;
import frame.view.recycler.ListItemAnimator;
import frame.view.recycler.DividerDecoration;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductStateListFragment extends Fragment implements
        View.OnClickListener,
        ProductStateAdapter.OnProductStateClickListener,
        MvpView,
        ListViewManager.OnRefreshListener,
        ListViewManager.OnLoadMoreListener {
    @Bind(R.id.tr_product_list)
    TRecyclerView trProductList;
    @Bind(R.id.ptr_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;
    /**
     * Read from the arguments in onCreate and passed to the adapter in initViews, so it must be
     * set before onCreateView runs.
     */
    private int type = 0;
    private ProductStateAdapter adapter;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvSex)
    TextView tvSex;

    private RecyclerView recyclerView;

    /**
     * Sent as the request's "type" parameter; the initial 1 is the same value the tvType tab sets.
     */
    private int sortType = 1;
    private ListViewManager listController;
    /**
     * Created with this fragment as its view, so responses are delivered to the MvpView callbacks
     * below.
     */
    private MinePresenter presenter = new MinePresenter(this);

    /**
     * The 1-based page sent with the next request; onRefresh resets it and each successful
     * response advances it.
     */
    private int page = 1;

    /**
     * Use this factory rather than the constructor so that `type` survives re-creation through the
     * arguments bundle.
     */
    public static ProductStateListFragment newInstance(int type) {
        ProductStateListFragment fragment = new ProductStateListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_state_list, container, false);
        // Binding has to come before initViews, which dereferences the bound refresh frame and
        // recycler.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        ptrMaterialStylePtrFrame.setPullEnabled(true);
        // A staggered grid with one span lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trProductList.addItemDecoration(new DividerDecoration(getActivity(), 1, getResources().getDrawable(R.drawable.list_divider_h1)));
        adapter = new ProductStateAdapter(getActivity(), type);
        adapter.setListener(this);
        listController = new ListViewManager();
        listController.init();
        listController.setOnRefreshListener(this);
        listController.setOnLoadMoreListener(this);
        ListItemAnimator itemAnimator = new ListItemAnimator();
        // The config ties the adapter, recycler, layout manager, animator and refresh frame
        // together; the manager's setData and getData act on the data held here.
        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder<>().setAdapter(adapter)
                .setRecyclerView(trProductList).setLayoutManager(manager)
                .setItemAnimator(itemAnimator).setRefreshLayout(ptrMaterialStylePtrFrame)
                .build();
        listController.setConfig(config);
        // Triggers the first load through the refresh callback
        ptrMaterialStylePtrFrame.setStartRefresh(DisplayUtil.dpToPx(80.0F));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, so any callback that runs after the view is destroyed must
        // check them for null.
        ButterKnife.unbind(this);
    }

    /**
     * Requests one page of 10 notices; a missing usercode is sent as an empty string. Request code
     * 1 must match the case in onRequestSuccess.
     */
    public void requestNoticeList() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("usercode", MApplication.userPrefs.getString("usercode", ""));

        // Numbers are sent as strings; for example, the second page goes out as "2", with a size
        // of "10".
        requestMap.put("page", page + "");
        requestMap.put("size", 10 + "");
        requestMap.put("type", sortType + "");

        // The response comes back through onRequestSuccess and onRequestFinish.
        presenter.loadNotice(requestMap, 1);
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, so the setData in onRequestSuccess replaces the
        // list.
        page = 1;
        requestNoticeList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadStart(int requestCode) {

    }

    @Override
    public void onRequestFinish(int requestCode) {
        // A response can arrive after onDestroyView has unbound the frame, and the null check
        // keeps that case from throwing.
        if (ptrMaterialStylePtrFrame != null) {
            ptrMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object response, int requestCode) {
        // Only request code 1, the notice list sent by requestNoticeList, is handled; any other
        // code is ignored.
        switch (requestCode) {
            case 1:
                MineNotice mineNotice = (MineNotice) response;
                List<MineNotice.NoticeListBean> noticeList = mineNotice.getNoticeList();
                // The rows are handed to the list manager, and onItemClick later reads them back
                // by position from the manager's config.
                listController.setData(noticeList);
                // Trace: a refresh sets page to 1 and requests page 1, and on success page becomes
                // 2, ready for the next request.
                page++;
                break;
        }
    }

    @Override
    @OnClick({R.id.tvType, R.id.tvSex, R.id.tvCity, R.id.tvPrice})
    public void onClick(View v) {
        // Each tab sets its own sortType (tvType 1, tvCity 2, tvPrice 3, tvSex 4) and then starts
        // the same 80dp auto-refresh used in initViews, so the list reloads under the new sort
        // from page 1.
        switch (v.getId()) {
            case R.id.tvType:
                sortType = 1;
                ptrMaterialStylePtrFrame.setStartRefresh(DisplayUtil.dpToPx(80.0F));
                break;
            case R.id.tvSex:
                sortType = 4;
                ptrMaterialStylePtrFrame.setStartRefresh(DisplayUtil.dpToPx(80.0F));
                break;
            case R.id.tvCity:
                sortType = 2;
                ptrMaterialStylePtrFrame.setStartRefresh(DisplayUtil.dpToPx(80.0F));
                break;
            case R.id.tvPrice:
                sortType = 3;
                ptrMaterialStylePtrFrame.setStartRefresh(DisplayUtil.dpToPx(80.0F));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list last passed to setData, and each element is cast to the
        // notice bean type.
        MineNotice.NoticeListBean notice = (MineNotice.NoticeListBean) listController.getConfig().getData().get(position);
        Intent intent = new Intent(getActivity(), AnnouncementDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the notice code under the "id" key.
        bundle.putSerializable("id", notice.getNoticeCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void cancelNotice(final String noticeId) {
        // With no network, a toast is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.show(getActivity(), "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        HttpUtils.post("http://api.example/home/Notice/cancleNotice",
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(String content) {
                        BaseResponse response = JsonUtils.fromJson(content,
                                BaseResponse.class);
                        // If the body cannot be parsed into a response, nothing is shown.
                        if (response != null) {
                            // Only code 1 triggers a refresh of the list; the server's message is
                            // shown as a toast either way.
                            if (response.getCode() == 1) {
                                ptrMaterialStylePtrFrame.setStartRefresh(DisplayUtil.dpToPx(80.0F));
                            }
                            ToastUtil.show(getActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Exception arg) {

                    }
                });
    }
}
