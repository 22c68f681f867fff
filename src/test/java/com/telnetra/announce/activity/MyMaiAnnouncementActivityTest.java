/*
 * Robolectric tests of MyMaiAnnouncementActivity, which lists the orders the signed-in user was
 * hired for. Orders are seeded with backend.hosts.addOrder, whose first two arguments are the
 * buyer's and the hired user's codes. The screen is built without extras and waited on through its
 * list adapter, whose count is the number of orders plus 2. The first test checks one row's texts
 * and its call and chat buttons; the second checks the empty tip and paging at ten orders a page.
 */
package com.telnetra.announce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.TestSupport;

/** The orders the user was hired for, paged; call and chat reach the other party. */
@RunWith(RobolectricTestRunner.class)
public class MyMaiAnnouncementActivityTest {

    @Test
    public void listsTheOrdersTheUserWasHiredForThenCallsAndChats() {
        Backend backend = TestSupport.backend();
        JSONObject buyer = TestSupport.registered(backend, "13800000002", "secret1", "王经理");
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        // Only this order hires the user; the next one swaps the roles and must stay out, which
        // the count of 3 (one order plus 2 extra rows) checks.
        backend.hosts.addOrder(buyer.getString("usercode"), me.getString("usercode"), "年会主持", "杭州", "800");
        backend.hosts.addOrder(me.getString("usercode"), buyer.getString("usercode"), "我发的通告", "上海", "100");

        MyMaiAnnouncementActivity screen = Robolectric.buildActivity(MyMaiAnnouncementActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        // The row shows the title, the buyer's nickname, the place, the price after a yen sign and
        // the in-progress state.
        assertTrue(TestSupport.texts(row).containsAll(java.util.List.of("年会主持", "王经理", "杭州", "¥ 800", "进行中")));

        // Calling goes through a confirm dialog; after the positive button and an idle main
        // looper, the screen starts ACTION_DIAL with the buyer's phone as a tel: URI.
        row.findViewById(R.id.tvCall).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = TestSupport.nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        row.findViewById(R.id.tvChat).performClick();
        // Chat opens a conversation with the buyer, and the target id the screen passed is read
        // back from RongIM.lastChatTargetId.
        assertEquals(buyer.getString("usercode"), RongIM.lastChatTargetId);
    }

    @Test
    public void pullingUpLoadsTheNextPageAndNoOrdersShowsTheTip() {
        Backend backend = TestSupport.backend();
        JSONObject buyer = TestSupport.registered(backend, "13800000002", "secret1", "王经理");
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        // With no orders seeded yet, this first screen must show tvTips.
        MyMaiAnnouncementActivity empty = Robolectric.buildActivity(MyMaiAnnouncementActivity.class).setup().get();
        TestSupport.waitUntil(() -> empty.findViewById(R.id.tvTips).getVisibility() == View.VISIBLE);

        // Twelve orders fill more than one page: the first load shows 10 (count 12 with the extra
        // rows), and the pull-up brings the other 2 (count 14).
        for (int i = 0; i < 12; i++) {
            backend.hosts.addOrder(buyer.getString("usercode"), me.getString("usercode"), "通告" + i, "杭州", "100");
        }
        MyMaiAnnouncementActivity screen = Robolectric.buildActivity(MyMaiAnnouncementActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 10 + 2);
        // The pull-up handler is called directly with null as its view, and the next request must
        // carry page 2, which lastSent reads from the backend.
        screen.onPullUpToRefresh(null);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 12 + 2);
        assertEquals("2", backend.lastSent("home/order/getselforder").get("page"));
    }
}
