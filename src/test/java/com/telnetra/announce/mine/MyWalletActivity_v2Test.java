/*
 * Tests the wallet screens against the Backend's balances. The balance shows with two decimals,
 * and the withdraw screen takes its limit from the money extra it is opened with. A withdrawal
 * must show both in the withdrawal records and in the bills. The refusal test covers the checks
 * the screen makes before sending and one check the Backend makes on the sent amount.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestSupport;

/** The wallet: balance, withdraw, bills; a withdrawal above the balance or without an account is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivity_v2Test {

    /**
     * Opens the withdraw screen with money as its known balance, fills amount, phone and account,
     * and submits; the caller then checks toasts, the Backend or the next started screen.
     */
    private static MyWalletWithdrawlsActivity withdraw(String money, String amount, String wechat) {
        Intent intent = new Intent().putExtra("money", money);
        MyWalletWithdrawlsActivity screen = Robolectric.buildActivity(MyWalletWithdrawlsActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etPrice)).setText(amount);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_wx)).setText(wechat);
        screen.findViewById(R.id.btnSubmit).performClick();
        return screen;
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheBills() {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signedIn(backend, "13800000001", "Ann").getString("usercode");
        backend.wallet.balances.put(me, 50.0);

        MyWalletActivity_v2 wallet = Robolectric.buildActivity(MyWalletActivity_v2.class).setup().get();
        TextView total = (TextView) wallet.findViewById(R.id.tvMyWallet);
        TestSupport.waitUntil(() -> "50.00".equals(total.getText().toString()));
        wallet.findViewById(R.id.tvWithdrawals).performClick();
        Intent toWithdraw = TestSupport.nextStarted(wallet);
        assertEquals(MyWalletWithdrawlsActivity.class.getName(), toWithdraw.getComponent().getClassName());
        // The wallet passes its balance on as the formatted string 50.00.
        assertEquals("50.00", toWithdraw.getStringExtra("money"));

        MyWalletWithdrawlsActivity screen = withdraw("50.00", "20", "ann_wx");
        Intent[] next = new Intent[1];
        // After a successful withdrawal the screen starts MyWalletActivity; polling nextStarted
        // waits for the reply to arrive.
        TestSupport.waitUntil(() -> (next[0] = TestSupport.nextStarted(screen)) != null);
        assertEquals(30.0, backend.wallet.balance(me), 0);
        assertEquals("13800000001", backend.lastSent("wallet/enchashment").get("phone"));
        assertEquals(MyWalletActivity.class.getName(), next[0].getComponent().getClassName());

        MyWalletActivity records = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestSupport.waitUntil(() -> "30.00".equals(((TextView) records.findViewById(R.id.tvMyWallet)).getText().toString()));
        records.findViewById(R.id.cbWithdrawals).performClick();
        ListView withdrawals = ((PullToRefreshListView) records.findViewById(R.id.lvResultWithdrawal)).getRefreshableView();
        // One withdrawal gives an adapter count of 3, so two rows are not records; the record sits
        // at position 1 and shows 审核中 with the amount.
        TestSupport.waitUntil(() -> withdrawals.getAdapter().getCount() == 3);
        assertTrue(TestSupport.texts(withdrawals.getAdapter().getView(1, null, withdrawals)).containsAll(java.util.List.of("审核中", "20.00")));

        wallet.findViewById(R.id.rl_all_list).performClick();
        MyWalletAllListActivity bills = Robolectric.buildActivity(MyWalletAllListActivity.class, TestSupport.nextStarted(wallet)).setup().get();
        TRecyclerView list = (TRecyclerView) bills.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView binds rows only when laid out, so it is measured and laid out at
        // 480x800 before its texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(TestSupport.texts(list).containsAll(java.util.List.of("提现", "-20.00")));
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithoutAnAccountIsRefused() {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signedIn(backend, "13800000001", "Ann").getString("usercode");
        backend.wallet.balances.put(me, 50.0);

        // An amount of 80 above the 50.00 money extra, and an empty account, are refused by the
        // screen itself, so no enchashment request is sent.
        withdraw("50.00", "80", "ann_wx");
        assertEquals("提现金额不能大于钱包余额", ShadowToast.getTextOfLatestToast());
        withdraw("50.00", "20", "");
        assertEquals("请输入微信号或支付宝号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSent("wallet/enchashment"));

        // The screen was opened with a balance the user no longer has: the stand-in refuses it.
        MyWalletWithdrawlsActivity stale = withdraw("100", "80", "ann_wx");
        TestSupport.waitUntil(() -> backend.lastSent("wallet/enchashment") != null);
        TestSupport.waitUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50.0, backend.wallet.balance(me), 0);
        assertNull(TestSupport.nextStarted(stale));

        // A second dot makes the amount no number: the screen stays and no money moves.
        MyWalletWithdrawlsActivity twoDots = withdraw("50.00", "0.5.", "ann_wx");
        assertFalse(twoDots.isFinishing());
        assertEquals(50.0, backend.wallet.balance(me), 0);
    }
}
