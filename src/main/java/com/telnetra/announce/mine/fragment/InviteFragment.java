/*
 * Shows a pull-to-refresh list of InviteEntity orders and handles the actions on each row.
 * initViews hands an InviteAdapter, a one-column vertical StaggeredGridLayoutManager and the
 * refresh frame to a ListViewManager. A refresh resets page to 1 and asks MinePresenter for ten
 * items; a list result comes back to onRequestSuccess under request type 1 and is handed to
 * setData. Each row callback looks up the tapped entity by position in the adapter's data. It then
 * dials, opens a chat, opens the pay, review or refund screen, or confirms in a dialog before
 * posting an order action.
 */
package com.telnetra.announce.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.telnetra.announce.activity.ApplyRefundActivity;
import com.telnetra.announce.activity.MyEvaluateActivity;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.mine.MyWalletPayActivity;
import com.telnetra.announce.mine.adapter.InviteAdapter;
import com.telnetra.announce.mine.entity.InviteEntity;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.dialog.LoadingDialog;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.mvp.view.MvpView;
import frame.util.display.DensityUtil;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;
import frame.view.list.StateContainer;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFragment extends Fragment implements InviteAdapter.OnInviteActionListener, MvpView, ListViewManager.OnRefreshListener, ListViewManager.OnLoadMoreListener {


    /**
     * Set by the generated binder in onCreateView and cleared in onDestroyView, so both fields are
     * null outside the view's lifetime; the network callbacks below check ptrMaterialStylePtrFrame
     * for that reason.
     */
    @Bind(R.id.tr_product_list)
    TRecyclerView trProductList;
    @Bind(R.id.ptr_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;

    /**
     * Read from the arguments in onCreate and passed to InviteAdapter; stays 0 when no arguments
     * are set.
     */
    private int type = 0;
    private ListViewManager listHelper;
    private MinePresenter presenter;
    /**
     * Next page to request: reset to 1 by onRefresh and raised by one after each list result, so a
     * refresh that loads page 1 leaves it at 2.
     */
    private int page = 1;

    /**
     * Puts type in the arguments bundle rather than a constructor field, because the framework
     * restores arguments when it re-creates a fragment through its no-argument constructor;
     * onCreate reads it back.
     */
    public static InviteFragment newInstance(int type) {
        InviteFragment fragment = new InviteFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    public InviteFragment() {
        // Created with this fragment as its view, so every result arrives through the MvpView
        // callbacks below.
        presenter = new MinePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_invite_list, container, false);
        // Binding has to happen before initViews, which uses both bound fields.
        ButterKnife.bind(this, root);

        initViews(root);
        return root;
    }

    private void initViews(View root) {
        // A 10dp grey strip from createDivider sits above the first row as a header.
        trProductList.addHeaderView(createDivider());
        ptrMaterialStylePtrFrame.setRefreshEnabled(true);

        //创建LayoutManager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置分割线
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.list_divider_h1);
        trProductList.addItemDecoration(new DividerItemDecoration(getActivity(), 1, dividerDrawable));

        InviteAdapter adapter = new InviteAdapter(getActivity(), type);
        adapter.setListener(this);

        // The manager calls back here for refresh and load-more, and receives the adapter, layout
        // manager, state container and refresh frame through the config built below.
        listHelper = new ListViewManager();
        listHelper.init();
        listHelper.setOnRefreshListener(this);
        listHelper.setOnLoadMoreListener(this);
        StateContainer stateContainer = new StateContainer();

        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(trProductList)
                .setLayoutManager(layoutManager)
                .setStateContainer(stateContainer)
                .setPtrFrame(ptrMaterialStylePtrFrame)
                .build();
        listHelper.setConfig(config);
        // Starts a refresh with an 80dp offset once the list is configured; requestOrderAction
        // makes the same call after a successful action.
        ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
    }

    private View createDivider() {
        // Full width and 10dp tall, converted to pixels by DensityUtil, filled with light grey.
        View view = new View(getActivity());
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(10.0F)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views while the fragment lives on, so responses that arrive later can
        // find these fields null.
        ButterKnife.unbind(this);
    }

    /**
     * Sends page as a decimal string with a fixed size of 10, so page 3 is sent as "3"; the result
     * returns under request type 1.
     */
    public void loadInvites() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("page", page + "");
        params.put("size", "10");
        presenter.loadInvites(params, 1);
    }


    @Override
    public void onRefreshBegin() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 so the reload asks for the first page.
        page = 1;
        loadInvites();
    }

    @Override
    public void onLoadMoreComplete() {
        //不处理
    }

    @Override
    public void onRequestError(int requestType) {

    }

    @Override
    public void onRequestFinish(int requestType) {
        // Called after each request this fragment sends through the presenter; the null check
        // covers a response that arrives after onDestroyView.
        if (null != ptrMaterialStylePtrFrame) {
            ptrMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object result, int requestType) {
        // Only request type 1 is handled. A result that is not a List is ignored and leaves page
        // unchanged.
        switch (requestType) {
            case 1:
                if (result instanceof List) {
                    List<InviteEntity> entities = (List<InviteEntity>) result;
                    // Each list result goes to setData, and page then moves on by one.
                    listHelper.setData(entities);
                    page++;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCallClick(View view, int position) {
        // The position indexes the adapter's current data, so it must match the row the adapter
        // drew.
        final InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        final String phone = entity.getPhone_num();
        // TextUtils.isEmpty treats null and "" alike, so a missing number shows a toast and no
        // dialog.
        if (!TextUtils.isEmpty(phone)) {
            AlertDialog dialog = new AlertDialog(getActivity());
            dialog.build()
                    .setTitle("\u662f\u5426\u62e8\u6253\u7535\u8bdd")
                    .setMessage(phone)
                    .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();

        } else {
            ToastUtil.show(getActivity(), "\u8be5\u7528\u6237\u672a\u7559\u4e0b\u7535\u8bdd\u53f7\u7801");
        }
    }

    @Override
    public void onChatClick(View view, int position) {
        final InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        //打开融云私聊界面
        if(RongIM.getInstance() != null) {
            // The private chat is keyed by the entity's user id as a string and titled with its
            // name; it is skipped when RongIM.getInstance() returns null.
            RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(entity.getUser_id()), entity.getName());
        }
    }

    @Override
    public void onPayClick(View view, int position) {
        final InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        // Opens payment with no id of its own, passing "2", the order id as a string, and the
        // entity's price.
        MyWalletPayActivity.startWithNoId(getActivity(), "2" ,String.valueOf(entity.getId()), "\u7ea6TA\u4ed8\u6b3e", entity.getPrice());
    }

    @Override
    public void onCancelClick(View view, int position) {
        // Final so the dialog's listener can capture it; the order is sent with action 1 only
        // after the positive button is pressed.
        final InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.build().setTitle("\u786e\u8ba4\u53d6\u6d88\u8ba2\u5355")
                .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOrderAction(1, String.valueOf(entity.getId()));
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    public void onFinishClick(View view, int position) {
        // Same flow as onCancelClick, but the confirmed request uses action 2.
        final InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.build().setTitle("\u786e\u8ba4\u5b8c\u6210\u8ba2\u5355")
                .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOrderAction(2, String.valueOf(entity.getId()));
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    public void onReviewClick(View view, int position) {
        // Goes straight to the review screen with "2" and the order id, with no confirmation step.
        InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        MyEvaluateActivity.start(getActivity(), "2", String.valueOf(entity.getId()));
    }

    @Override
    public void onApplyRefundClick(View view, int position) {
        InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);
        // Opens the refund form with "2", the order id and the price, with no confirmation step.
        ApplyRefundActivity.start(getActivity(), "2", String.valueOf(entity.getId()), entity.getPrice());
    }

    @Override
    public void onCancelRefundClick(View view, int position) {
        // Confirms in a dialog, then sends action 3 with the row's id.
        final InviteEntity entity = (InviteEntity) listHelper.getAdapter().getData().get(position);

        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.build().setTitle("\u786e\u8ba4\u53d6\u6d88\u9000\u6b3e")
                .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOrderAction(3, String.valueOf(entity.getId()));
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * One dialog shared by all three order actions: shown before the request and dismissed in both
     * the success and failure callbacks.
     */
    protected LoadingDialog loadingDialog = new LoadingDialog();

    // actionType: 1 cancels the order, 2 finishes it, 3 cancels the refund
    private void requestOrderAction(int actionType, String id) {
        // With no network it shows a toast and returns before the dialog is shown, so there is
        // nothing to dismiss.
        if( !NetworkUtil.isNetworkAvailable(getActivity())){
            ToastUtil.show(getActivity(), "\u5f53\u524d\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }

        loadingDialog.show(getActivity(), "\u6b63\u5728\u52a0\u8f7d");

        // Any actionType other than 1, 2 or 3 leaves url empty, and the request is still sent.
        String url = "";
        if (actionType == 3) {
            url = "http://api.example/home/Yueta/cancleRefund";
        } else if (actionType == 2) {
            url = "http://api.example/home/Yueta/orderFinish";
        } else if (actionType == 1) {
            url = "http://api.example/home/Yueta/cancleYuetaOrder";
        }

        Map<String, String> params = new HashMap<>();
        // The server gets the order id under yueta_id for every action type.
        params.put("yueta_id", id);
        HttpUtils.request(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String str) {
                // Dismissed before the null check so the dialog closes even if the view was
                // destroyed while the request ran.
                loadingDialog.dismiss();
                if (null == ptrMaterialStylePtrFrame) {
                    return;
                }

                // If parsing returns null, nothing is shown. Otherwise the server's message is
                // toasted whatever the code, and only code 1 restarts the refresh so the list
                // shows the new state.
                BaseResponse response = JsonUtils.fromJson(str, BaseResponse.class);
                if( response != null){
                    if (response.getCode() == 1) {
                        ptrMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(80.0F));
                    }
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure only the dialog is closed; no message is shown.
                loadingDialog.dismiss();
            }
        });
    }
}
