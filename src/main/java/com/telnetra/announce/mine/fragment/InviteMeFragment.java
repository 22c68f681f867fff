/*
 * Shows a pull-to-refresh list of InviteEntity rows and handles the buttons on each row.
 * onCreateView binds the views, then initViews wires an InviteMeAdapter, a ListViewManager and the
 * refresh layout together and calls setStartRefresh. A refresh resets pageNo to 1 and asks
 * MinePresenter for a page; the presenter reports back through the MvpView callbacks, where a
 * tag-1 list goes to the ListViewManager and pageNo advances. Row buttons dial a phone number,
 * open a RongIM private chat, or post an accept or refuse request whose success calls
 * setStartRefresh again.
 */
package com.telnetra.announce.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.mine.adapter.InviteMeAdapter;
import com.telnetra.announce.mine.entity.InviteEntity;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.dialog.LoadingHelper;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.mvp.view.MvpView;
import frame.util.display.DensityUtil;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListEventHandler;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteMeFragment extends Fragment implements InviteMeAdapter.OnInviteMeActionListener, MvpView, ListViewManager.OnRefreshListener, ListViewManager.OnLoadListener {
    /**
     * Filled by the generated binder during ButterKnife.bind and set to null again on unbind.
     */
    @Bind(R.id.tr_product_list)
    TRecyclerView trProductList;
    @Bind(R.id.ptr_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;

    /**
     * Defaults to 0 when the fragment has no arguments; it is only passed to the adapter.
     */
    private int inviteType = 0;
    private ListViewManager listController;
    /**
     * Built with this fragment as its MvpView, so request results arrive in onLoadStart,
     * onRequestSuccess and onRequestFinish.
     */
    private MinePresenter presenter = new MinePresenter(this);
    /**
     * One-based page sent as "page"; onRefresh resets it and each delivered page raises it by one.
     */
    private int pageNo = 1;

    //加载动画
    protected LoadingHelper loadingHelper = new LoadingHelper();


    /**
     * The type is stored under the "type" key, which onCreate reads back.
     */
    public static InviteMeFragment newInstance(int type) {
        InviteMeFragment fragment = new InviteMeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            inviteType = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_me_list, container, false);
        // Binding must come before initViews, which dereferences the bound views straight away.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The spacer is a 10dp light-grey strip added as the list header before any other setup.
        trProductList.addHeaderView(createSpacer());

        ptrMaterialStylePtrFrame.setRefreshEnabled(true);
        // One span in vertical orientation lays the rows out as a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trProductList.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getResources().getDrawable(R.drawable.list_divider_h1)));

        final InviteMeAdapter inviteAdapter
                = new InviteMeAdapter(getActivity(), inviteType);
        // Row button taps come back to this fragment through the OnInviteMeActionListener methods
        // below.
        inviteAdapter.setOnInviteMeActionListener(this);

        listController = new ListViewManager();
        listController.init();
        listController.setOnRefreshListener(this);
        listController.setOnLoadListener(this);

        ListEventHandler eventHandler = new ListEventHandler();

        // The config gives the ListViewManager the adapter, list, layout manager and refresh
        // layout, which the later onDataLoaded and getAdapter calls rely on.
        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder<>().setAdapter(inviteAdapter)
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
        // Unbinding nulls the view fields, which the network callbacks check before touching the
        // refresh layout.
        ButterKnife.unbind(this);
    }


    /**
     * The request type is always the string "1", so inviteType does not reach the request; the
     * page size is fixed at 10.
     */
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", "" + pageNo);
        params.put("size", "10");
        // Result tag 1 must match the case handled in onRequestSuccess.
        presenter.loadInvites(params, 1);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes a refresh fetch the first page again rather than the
        // next one.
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
        // After onDestroyView this field is null, so a response arriving late skips the refresh
        // animation instead of throwing.
        if (ptrMaterialStylePtrFrame != null)
            ptrMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void onRequestSuccess(Object data, int what) {
        // Only tag 1, the one requestData uses, is handled; results with any other tag are
        // dropped.
        switch (what) {
            case 1:
                // Data that is not a List is ignored and pageNo stays as it was.
                if (data instanceof List) {
                    List<InviteEntity> inviteList = (List<InviteEntity>) data;
                    listController.onDataLoaded(inviteList);
                    // Advanced only after a page is delivered: a refresh loads page 1 and leaves
                    // pageNo at 2 for the next request.
                    pageNo++;
                }
                break;
        }
    }

    /**
     * 拨打对方电话
     */
    @Override
    public void onCallClick(View view, int position) {
        // The position indexes the adapter's data list, whose elements are InviteEntity objects.
        final String phone = ((InviteEntity) listController.getAdapter().getData().get(position)).getPhone_num();
        // A null or empty number shows a toast instead of the dialog.
        if (!TextUtils.isEmpty(phone)) {
            new AlertDialog(getActivity()).build()
                    .setTitle("是否拨打电话")
                    .setMessage(phone)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(callIntent);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        } else {
            ToastUtil.show(getActivity(), "该用户未留下电话号码");
        }

    }

    /**
     * 聊天
     */
    @Override
    public void onChatClick(View view, int position) {
        InviteEntity dataBean = (InviteEntity) listController.getAdapter().getData().get(position);
        // When RongIM has no instance the tap does nothing; otherwise the user id, turned into a
        // string, is the chat target and the name its title.
        if (RongIM.getInstance() != null)
            RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(dataBean.getUser_id()), dataBean.getName());
    }

    /**
     * The four accept and refuse handlers differ only in the actionType they pass: 1 and 2 for the
     * appointment, 3 and 4 for the refund, each with the row's id as a string.
     */
    @Override
    public void onAgreeYueClick(View view, int position) {
        submitAction(1, String.valueOf(((InviteEntity) listController.getAdapter().getData().get(position)).getId()));
    }

    @Override
    public void onRefuseYueClick(View view, int position) {
        submitAction(2, String.valueOf(((InviteEntity) listController.getAdapter().getData().get(position)).getId()));
    }

    @Override
    public void onAgreeRefundClick(View view, int position) {
        submitAction(3, String.valueOf(((InviteEntity) listController.getAdapter().getData().get(position)).getId()));
    }

    @Override
    public void onRefuseRefundClick(View view, int position) {
        submitAction(4, String.valueOf(((InviteEntity) listController.getAdapter().getData().get(position)).getId()));
    }

    /**
     * actionType selects the endpoint: 1 accept appointment, 2 refuse appointment, 3 accept refund, 4
     * refuse refund; the id is sent as "yueta_id".
     */
    private void submitAction(int actionType, String yuetaId) {
        // With no network only a toast is shown; no request or loading dialog starts.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.show(getActivity(), "当前网络不给力，请稍后再试");
        } else {
            // The dialog shown here is closed in both onSuccess and onFailure.
            loadingHelper.show(getActivity(), "正在加载");
            // Any actionType outside 1 to 4 leaves the URL empty.
            String url = "";
            if (actionType == 4) {
                //不同意退款
                url = "http://api.example/home/Yueta/disagreeRefund";
            } else if (actionType == 3) {
                //同意退款
                url = "http://api.example/home/Yueta/agreenRefund";
            } else if (actionType == 2) {
                //拒绝约拍
                url = "http://api.example/home/Yueta/disagreeYueta";
            } else if (actionType == 1) {
                //同意约拍
                url = "http://api.example/home/Yueta/agreeYueta";
            }

            Map<String, String> params = new HashMap<>();
            params.put("yueta_id", yuetaId);

            // The callback may run after the view is gone, which is why onSuccess checks the
            // refresh layout before using it.
            HttpUtils.request(url, params, new HttpCallback() {
                @Override
                public void onSuccess(String content) {
                    // Dismissing before the null check closes the dialog even when the view has
                    // been destroyed.
                    loadingHelper.dismiss();
                    if (ptrMaterialStylePtrFrame == null) {
                        return;
                    }
                    BaseResponse response = JsonUtils.parseObject(content, BaseResponse.class);

                    // When parsing returns null, neither a toast nor a refresh happens.
                    if (response != null) {
                        // Code 1 counts as success and calls setStartRefresh, as initViews does
                        // for the first load; other codes only show the message.
                        if (response.getCode() == 1) {
                            //刷新界面
                            ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
                        }
                        // The server message is shown for every parsed response, success or not.
                        ToastUtil.show(getActivity(), response.getMsg());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failure only closes the dialog; the user sees no message.
                    loadingHelper.dismiss();
                }
            });

        }
    }
}
