/*
 * Shows the wallet balance and two paged histories, balance trace records and withdrawals, each in
 * its own pull-to-refresh list. Two checkboxes act as tabs: they choose which panel is visible,
 * and which list the pull gestures page. initData registers with EventBus, gives each list its
 * adapter and listener, then starts the balance, trace-record and withdrawal requests. Each list
 * has its own page counter: a pull down resets it to 1, a pull up raises it, and the failure paths
 * lower it again. The last balance string is passed on when the withdraw entry is tapped.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.BalanceAdapter;
import com.telnetra.announce.adapter.WithdrawalAdapter;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.announce.entity.BaseDataEntity;
import com.telnetra.announce.entity.MyBlanceEntity;
import com.telnetra.announce.entity.MyWithdrawlsEntity;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.pulltorefresh.PullToRefreshBase;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both lists register this one OnRefreshListener2. The callbacks choose a list by which tab
 * checkbox is checked, not by the refreshView argument.
 */
public class MyWalletActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
    @Bind(R.id.tvMyWallet)
    TextView tvMyWallet;
    @Bind(R.id.cbBlance)
    CheckBox cbBlance;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.llytBlance)
    LinearLayout llytBlance;
    @Bind(R.id.lvResultBlance)
    PullToRefreshListView lvResultBlance;
    @Bind(R.id.tvTipblance)
    TextView tvTipblance;
    @Bind(R.id.cbWithdrawals)
    CheckBox cbWithdrawals;
    @Bind(R.id.llyWithdrawals)
    LinearLayout llyWithdrawals;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.lvResultWithdrawal)
    PullToRefreshListView lvResultWithdrawal;
    @Bind(R.id.tvTipWithdrawal)
    TextView tvTipWithdrawal;
    /**
     * After each successful response this points at that response's page only. The rows gathered
     * across pages are whatever the adapter holds.
     */
    private List<MyBlanceEntity.DataBean> balanceList;
    private BalanceAdapter balanceAdapter;

    private List<MyWithdrawlsEntity.DataBean> withdrawalList;
    private WithdrawalAdapter withdrawalAdapter;

    /**
     * 1-based page of trace records, sent as "page". Pull down sets it to 1, pull up raises it
     * before the request, and a failed or offline request lowers it again, but never below 1.
     */
    private int pageIndex = 1;
    /**
     * Page counter for the withdrawal list, handled by the same rules as pageIndex.
     */
    private int withdrawalPageIndex = 1;

    /**
     * Text of the last successful getBalance response. It stays empty until one arrives and is
     * forwarded as "money" to the withdraw screen.
     */
    private String balance="";

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("我的钱包");
    }

    @Override
    public void initData() {
        // 注册订阅者
        EventBus.getDefault().register(this);
        loadBalance();//获取余额
        //余额明细
        balanceList = new ArrayList<>();
        balanceAdapter = new BalanceAdapter(MyWalletActivity.this, balanceList);
        lvResultBlance.setAdapter(balanceAdapter);
        // Both lists get this activity as their listener; the pull callbacks below tell them apart
        // by the checked tab.
        lvResultBlance.setOnRefreshListener(this);

        // Each list's request is started only after its adapter exists, because the response
        // handler writes into the adapter.
        loadTraceRecords();

        //提现明细
        withdrawalList = new ArrayList<>();
        withdrawalAdapter = new WithdrawalAdapter(MyWalletActivity.this, withdrawalList);
        lvResultWithdrawal.setAdapter(withdrawalAdapter);
        lvResultWithdrawal.setOnRefreshListener(this);

        loadWithdrawals();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in initData; without it EventBus would keep
        // delivering RefreshEvents to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    // 在主线程接收刷新事件
    public void onEventMainThread(RefreshEvent event) {
        // greenrobot EventBus finds this handler by its onEventMainThread name, so the UI calls
        // below run on the main thread. Only the balance and the withdrawals are reloaded. Setting
        // withdrawalPageIndex to 1 makes the response clear the adapter first: for example, a list
        // showing pages 1 to 3 is replaced by page 1 alone. The trace-record list keeps its
        // current pages.
        if (event.isRefresh()) {
            loadBalance();
            withdrawalPageIndex = 1;
            loadWithdrawals();
        }
    }

    /**
     * 获取余额信息
     */
    private void loadBalance() {
        // When offline, no request is sent and tvMyWallet keeps whatever it showed before.
        if (!NetworkUtil.isNetworkAvailable(MyWalletActivity.this)) {
            ToastUtil.showToast(MyWalletActivity.this, "当前网络不给力，请稍后再试");
            return;
        }
        // The balance request carries no parameters.
        HttpUtils.post("http://api.server.example/home/Wallet/getBalance", new HashMap<String, String>(), new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                BaseDataEntity baseDataEntity = JsonUtils.fromJson(json, BaseDataEntity.class);
                // A null parse result is dropped silently, leaving the shown balance as it was.
                if (baseDataEntity == null) {
                    return;
                }
                // Only code 0 updates both the stored balance and the label, so the two always
                // show the same text.
                if (baseDataEntity.getCode() == 0) {
                    balance = baseDataEntity.getData();
                    tvMyWallet.setText(baseDataEntity.getData());
                }

            }

            // A failed request changes nothing and shows no message.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }


    /**
     * 余额明细
     */
    private void loadTraceRecords() {
        // The offline branch matches onFailure: it stops the refresh spinner and undoes the
        // pull-up increment. For example, if pageIndex went from 1 to 2 on a pull up, it drops
        // back to 1, and the next pull up asks for page 2 again.
        if (!NetworkUtil.isNetworkAvailable(MyWalletActivity.this)) {
            ToastUtil.showToast(MyWalletActivity.this, "当前网络不给力，请稍后再试");
            lvResultBlance.onRefreshComplete();
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        // The page size of 10 must match the size check in the success handler; that check decides
        // whether more pages exist.
        params.put("size", "10");
        HttpUtils.post("http://api.server.example/home/Wallet/getTraceRecordList", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // The spinner is stopped before parsing, so it also ends when the JSON cannot be
                // parsed.
                lvResultBlance.onRefreshComplete();
                MyBlanceEntity balanceEntity = JsonUtils.fromJson(json, MyBlanceEntity.class);
                if (balanceEntity == null) {
                    return;
                }
                if (balanceEntity.getCode() == 0) {
                    // Page 1 replaces the list, while later pages are appended after the rows
                    // already in the adapter.
                    if (pageIndex == 1) {
                        //清空原有数据
                        balanceAdapter.clear();
                    }
                    balanceList = balanceEntity.getData();
                    balanceAdapter.addAll(balanceList);
                    balanceAdapter.notifyDataSetChanged();
                    // A page shorter than 10 is treated as the last one, and the mode change turns
                    // off pull up. For example, 25 records arrive as pages of 10, 10 and 5, and
                    // after the third page only pull down is left.
                    if (balanceList.size() < 10) {
                        lvResultBlance.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        lvResultBlance.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // Any code-0 response, even one that returns an empty page, shows the list and
                    // hides the tip.
                    tvTipblance.setVisibility(View.GONE);
                    lvResultBlance.setVisibility(View.VISIBLE);

                } else if (balanceEntity.getCode() == 1) {
                    //没数据了
                    balanceAdapter.clear();
                    // Code 1 empties the adapter and shows the tip in place of the list; the pull
                    // mode is left as it was.
                    tvTipblance.setVisibility(View.VISIBLE);
                    lvResultBlance.setVisibility(View.GONE);
                } else {
                    // Any other code hides the list behind the tip and limits the list to pull
                    // down.
                    tvTipblance.setVisibility(View.VISIBLE);
                    lvResultBlance.setVisibility(View.GONE);
                    lvResultBlance.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The page is rolled back here for the same reason as in the offline branch.
                lvResultBlance.onRefreshComplete();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastUtil.showToast(MyWalletActivity.this, "当前网络不给力，请稍后再试");
            }
        });
    }


    /**
     * 提现记录
     */
    private void loadWithdrawals() {
        // Same flow as loadTraceRecords, but driven by withdrawalPageIndex and using the
        // withdrawal adapter, list and tip views.
        if (!NetworkUtil.isNetworkAvailable(MyWalletActivity.this)) {
            ToastUtil.showToast(MyWalletActivity.this, "当前网络不给力，请稍后再试");
            lvResultWithdrawal.onRefreshComplete();
            if (withdrawalPageIndex > 1) {
                withdrawalPageIndex--;
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", withdrawalPageIndex + "");
        params.put("size", "10");
        HttpUtils.post("http://api.server.example/home/Wallet/getWithdrawList", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                lvResultWithdrawal.onRefreshComplete();
                MyWithdrawlsEntity myWithdrawlsEntity = JsonUtils.fromJson(json, MyWithdrawlsEntity.class);
                if (myWithdrawlsEntity == null) {
                    return;
                }
                if (myWithdrawlsEntity.getCode() == 0) {
                    if (withdrawalPageIndex == 1) {
                        //清空原有数据
                        withdrawalAdapter.clear();
                    }
                    withdrawalList = myWithdrawlsEntity.getData();
                    withdrawalAdapter.addAll(withdrawalList);
                    withdrawalAdapter.notifyDataSetChanged();
                    // With 10 per page, a shorter page ends paging in the same way as for trace
                    // records.
                    if (withdrawalList.size() < 10) {
                        lvResultWithdrawal.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        lvResultWithdrawal.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    tvTipWithdrawal.setVisibility(View.GONE);
                    lvResultWithdrawal.setVisibility(View.VISIBLE);

                } else if (myWithdrawlsEntity.getCode() == 1) {
                    //没数据了
                    withdrawalAdapter.clear();
                    tvTipWithdrawal.setVisibility(View.VISIBLE);
                    lvResultWithdrawal.setVisibility(View.GONE);
                } else {
                    tvTipWithdrawal.setVisibility(View.VISIBLE);
                    lvResultWithdrawal.setVisibility(View.GONE);
                    lvResultWithdrawal.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }

            @Override
            public void onFailure(Exception e) {
                lvResultWithdrawal.onRefreshComplete();
                if (withdrawalPageIndex > 1) {
                    withdrawalPageIndex--;
                }
                ToastUtil.showToast(MyWalletActivity.this, "当前网络不给力，请稍后再试");
            }
        });
    }

    @Override
    @OnClick({R.id.tvWithdrawals, R.id.cbBlance, R.id.cbWithdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            // ivLeft is not among the ids bound to this method, so this case runs only if a click
            // on that id reaches onClick some other way.
            case R.id.ivLeft:
                finish();
                break;
            // Route 23 receives the balance as "money". The value is an empty string if the
            // balance request has not yet succeeded.
            case R.id.tvWithdrawals:
                Bundle bundle = new Bundle();
                bundle.putString("money", balance);
                JumpManager.getInstance().jump(23, bundle,null);
                break;
            // A CheckBox toggles itself when tapped, so both boxes are set explicitly; this keeps
            // the tapped tab checked even when it was already checked, and the two boxes behave
            // like a pair of radio buttons.
            case R.id.cbBlance:
                cbBlance.setChecked(true);
                cbWithdrawals.setChecked(false);
                llytBlance.setVisibility(View.VISIBLE);
                llyWithdrawals.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the indicator's space in the layout while the
                // other tab's indicator shows.
                view2.setVisibility(View.INVISIBLE);
                break;
            case R.id.cbWithdrawals:
                cbBlance.setChecked(false);
                cbWithdrawals.setChecked(true);
                llyWithdrawals.setVisibility(View.VISIBLE);
                llytBlance.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Which tab is checked decides which list is reloaded from page 1, whichever list was
        // actually pulled.
        if(cbBlance.isChecked()){
            pageIndex = 1;
            loadTraceRecords();
        }else{
            withdrawalPageIndex = 1;
            loadWithdrawals();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(cbBlance.isChecked()){
            // The counter goes up before the request, and the failure paths step it back if the
            // page does not arrive.
            pageIndex += 1;
            loadTraceRecords();
        }else{
            withdrawalPageIndex += 1;
            loadWithdrawals();
        }
    }

}
