/*
 * Shows a paged, pull-to-refresh list of the orders this user placed with others, and lets each
 * row act on its order. initData registers for EventBus refresh events, builds the adapter, starts
 * the first load and attaches one click handler per row button; releaseResources unregisters.
 * loadOrderList fetches the page held in pageNum, and every path that reloads sets pageNum before
 * calling it, so that field is the shared paging cursor. changeOrderState posts one of three order
 * actions and, on server success, reloads from page 1.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.ApplyRefundActivity;
import com.telnetra.announce.activity.MyEvaluateActivity;
import com.telnetra.announce.adapter.YueTaAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.YueTaEntity;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.pulltorefresh.PullToRefreshBase;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 我约的艺人  - -   约别人的订单列表
 * */

public class MyYueUserActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;

    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult;
    @Bind(R.id.tvTips)
    TextView tvTips;
    /**
     * Holds the rows of the most recent successful page. It starts as the list handed to the
     * adapter, but loadOrderList replaces it with each response's data, so it is not the adapter's
     * full contents.
     */
    private List<YueTaEntity.DataBean> dataList;
    private YueTaAdapter adapter;
    /**
     * Page index starting at 1; pull-down resets it to 1 and pull-up adds one. A failed load
     * undoes the increment; a rejected load does not, so the next pull-up skips that page.
     */
    private int pageNum = 1;

    /**
     * Opens this screen from the given context; the caller must be able to start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyYueUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_announcement;
    }

    @Override
    public void initViews() {

        tvTitle.setText("我约的艺人");
    }

    @Override
    public void initData() {

        // Paired with the unregister in releaseResources, so onEventMainThread receives refresh
        // events between the two calls.
        EventBus.getDefault().register(this);
        // The loading dialog is dismissed inside the request callbacks or on the early return in
        // loadOrderList (no network).
        helper.showDialog(activity, "正在加载");

        // The adapter must be attached before loadOrderList runs, because its callbacks clear and
        // fill this adapter.
        dataList = new ArrayList();
        adapter = new YueTaAdapter(activity, dataList);
        lvResult.setAdapter(adapter);
        lvResult.setOnRefreshListener(this);

        loadOrderList();

        //点击事件------------------------------------
        adapter.setOnItemChildClickListener(R.id.tvCall, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                // Rows are read from adapter.getData() by position, not from dataList, because
                // dataList only holds the last page.
                final String phone = adapter.getData().get(position).getPhone_num();
                // An empty or missing number shows a toast instead of the dialog. Confirming opens
                // the dialer with the number filled in; it does not place the call.
                if (!TextUtils.isEmpty(phone))
                    new AlertDialog(activity).build()
                            .setTitle("是否拨打电话")
                            .setMessage(phone)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                else
                    ToastUtil.show(activity, "该用户未留下电话号码");
            }
        });


        //点击事件------------------------------------
        adapter.setOnItemChildClickListener(R.id.tvChat, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                // Chat opens only when a RongIM instance exists; otherwise the tap does nothing.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(activity, adapter.getData().get(position).getUser_id(), adapter.getData().get(position).getName());
            }
        });

        //点击事件------------------------------------
        adapter.setOnItemChildClickListener(R.id.tvPay, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                // Passes "2" as the first argument, the same value the refund and evaluation
                // screens below receive, together with the row's order id and price.
                MyWalletPayActivity.startWithNoId(activity, "2", adapter.getData().get(position).getId(), "约TA付款", adapter.getData().get(position).getPrice());
            }
        });

        //点击事件------------------------------------ 取消订单
        adapter.setOnItemChildClickListener(R.id.tvCancel, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                // The id is read when the row is tapped and kept in a final local, so the confirm
                // handler acts on that order even if the list reloads while the dialog is open.
                final String orderId = adapter.getData().get(position).getId();
                new AlertDialog(activity).build()
                        .setTitle("确认取消订单")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeOrderState(1, orderId);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });

        //点击事件------------------------------------ 申请退款
        adapter.setOnItemChildClickListener(R.id.tvApplyRefund, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                ApplyRefundActivity.start(activity, "2", adapter.getData().get(position).getId(), adapter.getData().get(position).getPrice());
            }
        });

        //点击事件------------------------------------ 取消退款
        adapter.setOnItemChildClickListener(R.id.tvCancelRefund, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                final String orderId = adapter.getData().get(position).getId();
                new AlertDialog(activity).build()
                        .setTitle("确认取消退款")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeOrderState(3, orderId);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });

        //点击事件------------------------------------ 订单完成
        adapter.setOnItemChildClickListener(R.id.tvFinish, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                final String orderId = adapter.getData().get(position).getId();
                new AlertDialog(activity).build()
                        .setTitle("确认完成订单")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeOrderState(2, orderId);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });


        //点击事件------------------------------------ 评价
        adapter.setOnItemChildClickListener(R.id.tvPingjia, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View convertView, Integer position, Object extra) {
                MyEvaluateActivity.start(activity, "2", adapter.getData().get(position).getId());
            }
        });

    }


    /**
     * Does nothing. Reloads happen only from initData, pull gestures, RefreshEvent and successful
     * state changes.
     */
    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }


    //订单需要刷新
    public void onEventMainThread(RefreshEvent event) {
        // Reloads from page 1 so the list is replaced rather than appended.
        if (event.isRefresh()) {
            // EventBus calls onEventMainThread by its name on the main thread, where the adapter
            // may be updated. Events whose isRefresh is false are ignored.
            pageNum = 1;
            loadOrderList();
        }

    }

    //1、订单列表
    private void loadOrderList() {
        // With no network, the dialog and pull indicator are still closed so the screen does not
        // stay in a loading state. A pull-up's page increment is undone here just as in onFailure.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            helper.dismissDialog();
            lvResult.onRefreshComplete();
            // pageNum never drops below 1, so a failed first page stays at 1.
            if (pageNum > 1)
                pageNum = pageNum - 1;
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The page size of 10 is also the threshold onSuccess uses to decide whether another page
        // may exist.
        map.put("type", "0");
        map.put("page", pageNum + "");
        map.put("size", "10");

        HttpUtils.request("http://app.example/home/Yueta/orderlist", map, new HttpCallback() {
            @Override
            public void onSuccess(String str) {
                helper.dismissDialog();
                lvResult.onRefreshComplete();
                // A null parse result leaves the list as it was; the dialog and refresh indicator
                // were already closed above.
                YueTaEntity entity = JsonUtils.fromJson(str, YueTaEntity.class);
                if (entity == null)
                    return;
                if (entity.getCode() == 0) {
                    // Page 1 replaces the list and later pages append to it. Example: on pageNum
                    // 2, a 10-row response grows a 10-row list to 20.
                    if (pageNum == 1)
                        adapter.clear();
                    dataList = entity.getData();
                    adapter.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    // A page shorter than 10 rows is treated as the end, so pull-up is turned off;
                    // a full page keeps both directions. Example: a 7-row response leaves only
                    // pull-down enabled.
                    if (dataList.size() < 10)
                        lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    else
                        lvResult.setMode(PullToRefreshBase.Mode.BOTH);
                    tvTips.setVisibility(View.GONE);
                    lvResult.setVisibility(View.VISIBLE);
                } else {
                    // Any non-zero code, even on a later page, hides the whole list and shows the
                    // tips view, and pageNum is left unchanged.
                    lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    tvTips.setVisibility(View.VISIBLE);
                    lvResult.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Exception e) {
                helper.dismissDialog();
                lvResult.onRefreshComplete();
                if (pageNum > 1)
                    pageNum = pageNum - 1;
                ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            }

        });
    }


    //2、修改订单状态  1取消订单   2完成订单   3取消退款
    private void changeOrderState(int type, final String orderId) {
        // No loading dialog is shown for this request, and without a network the method returns
        // before any call is made.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        String url = "";
        if (type == 3)
            url = "http://app.example/home/Yueta/cancleRefund";
        else if (type == 2)
            url = "http://app.example/home/Yueta/orderFinish";
        else if (type == 1)
            url = "http://app.example/home/Yueta/cancleYuetaOrder";

        Map<String, String> map = new HashMap<>();

        // Every action sends only the order id under yueta_id; which action runs is decided by the
        // endpoint chosen above.
        map.put("yueta_id", orderId);

        HttpUtils.request(url, map, new HttpCallback() {
            @Override
            public void onSuccess(String str) {
                helper.dismissDialog();

                BaseResponse entity = JsonUtils.fromJson(str, BaseResponse.class);
                if (entity == null)
                    return;
                // Success here is code 1, unlike the list endpoint's code 0. On success the list
                // reloads from page 1. The server message is shown either
                // way.
                if (entity.getCode() == 1) {
                    pageNum = 1;
                    loadOrderList();
                }
                ToastUtil.show(activity, entity.getMsg());

            }

            @Override
            public void onFailure(Exception e) {
                helper.dismissDialog();
            }
        });
    }


    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        // Only ivLeft is handled, and it closes the screen. A tap on ivRight also arrives here but
        // matches no case.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes onSuccess clear the adapter before it adds the fresh page.
        pageNum = 1;
        loadOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advanced before the request; a failed load moves it back.
        pageNum = pageNum + 1;
        // Example: on page 3, a pull-up requests page 4; if that load fails, pageNum returns to 3.
        loadOrderList();
    }
}
