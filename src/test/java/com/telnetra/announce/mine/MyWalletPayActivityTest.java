/*
 * Tests MyWalletPayActivity started through its static starters from a plain activity. payScreen
 * builds the pay screen from the application's next started intent, so each starter call must come
 * just before payScreen. With type 2, the cbAli box pays a booking from the Backend's balance and
 * cbWeixin is refused. With type 1, both boxes leave a prepaid record and end in 支付失败.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.TestSupport;

/** Paying: the wallet pays an agreed booking (not with too little in it); WeChat and Alipay answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletPayActivityTest {

    /**
     * A plain activity to call the starters from; the intents it starts are the ones payScreen
     * reads through the application's shadow.
     */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static MyWalletPayActivity payScreen() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MyWalletPayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Adds a booking with status 1; the asserts below expect a wallet payment to raise it to 2 and
     * a refused one to leave it at 1.
     */
    private static JSONObject booking(Backend backend, String buyer, String price) {
        JSONObject b = new JSONObject().fluentPut("id", backend.newId("y")).fluentPut("buyer", buyer).fluentPut("seller", "u0")
                .fluentPut("service_name", "主持").fluentPut("price", price).fluentPut("status", 1);
        backend.artists.bookings.add(b);
        return b;
    }

    private static void payBy(Activity screen, int box) {
        screen.findViewById(box).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per turn of the loop
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void theWalletPaysAnAgreedBookingUnlessTheBalanceIsShort() {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signedIn(backend, "13800000001", "Ann").getString("usercode");
        // 100 covers the first booking's 80 but leaves 20, too little for the second booking's 50.
        backend.wallet.balances.put(me, 100.0);
        JSONObject first = booking(backend, me, "80");
        JSONObject second = booking(backend, me, "50");

        MyWalletPayActivity.startWithNoId(caller(), "2", first.getString("id"), "主持", "80");
        MyWalletPayActivity screen = payScreen();
        assertEquals("主持", ((TextView) screen.findViewById(R.id.tvPayName)).getText().toString());
        payBy(screen, R.id.cbWeixin);
        // With type 2, WeChat is refused on the screen itself, and the screen stays usable for a
        // second choice.
        assertEquals("暂不支持该支付方式", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        payBy(screen, R.id.cbAli);
        TestSupport.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, first.getIntValue("status"));
        assertEquals(20.0, backend.wallet.balance(me), 0);
        assertTrue(screen.isFinishing());

        MyWalletPayActivity.startWithNoId(caller(), "2", second.getString("id"), "主持", "50");
        payBy(payScreen(), R.id.cbAli);
        TestSupport.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Short funds leave the booking at status 1 and the balance at 20.
        assertEquals(1, second.getIntValue("status"));
        assertEquals(20.0, backend.wallet.balance(me), 0);
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheScreenSaysSo() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Ann");

        MyWalletPayActivity.startWithSeller(caller(), "1", "n1", "u0", "通告费", "100");
        MyWalletPayActivity screen = payScreen();
        payBy(screen, R.id.cbAli);
        TestSupport.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The reset keeps the second wait from being met by the first 支付失败 toast.
        ShadowToast.reset();
        payBy(screen, R.id.cbWeixin);
        TestSupport.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Each attempt leaves one prepaid record in order, so the second one is tagged WECHAT_PAY.
        assertEquals(2, backend.wallet.prepaid.size());
        assertEquals("WECHAT_PAY", backend.wallet.prepaid.get(1).getString("tradeWay"));
    }
}
