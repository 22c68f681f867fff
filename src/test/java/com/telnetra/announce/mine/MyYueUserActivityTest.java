/*
 * Checks the older bookings screen that lists the bookings the signed-in user made as buyer.
 * Bookings are seeded directly into the backend's booking list, and the same objects are then read
 * by the assertions, so a status change made by a route shows up on them. Rows are read through
 * the adapter wrapped inside the pull-to-refresh header adapter, and each read builds a fresh
 * view. One test finishes and rates a paid booking; the other checks that the buyer's direct route
 * calls for steps it doesn't own leave statuses unchanged.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RatingBar;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.MyEvaluateActivity;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.TestSupport;

/** The bookings the user made (older list): finish a paid one, rate it, see it done. */
@RunWith(RobolectricTestRunner.class)
public class MyYueUserActivityTest {

    /** A booking of the seller's service by the buyer, as the booking screen makes it, in the given state. */
    static JSONObject booking(Backend backend, JSONObject buyer, JSONObject seller, int status) {
        // Every booking gets a new id from the backend and the same fixed service, price 300 and
        // date; only the two parties and the status vary.
        JSONObject b = new JSONObject().fluentPut("id", backend.newId("")).fluentPut("buyer", buyer.getString("usercode"))
                .fluentPut("seller", seller.getString("usercode")).fluentPut("seller_service_id", "s1").fluentPut("service_name", "主持")
                .fluentPut("price", "300").fluentPut("unit", "次").fluentPut("date_time", "2030-01-02").fluentPut("message", "婚礼")
                .fluentPut("status", status);
        // The object placed in the list is the one returned, so tests poll its status fields to
        // see what the routes did.
        backend.artists.bookings.add(b);
        return b;
    }

    /** The screen's rows (the list adapter without the pull-to-refresh header and footer). */
    static ListAdapter rows(MyYueUserActivity screen) {
        // Unwraps the header adapter so position 0 is the first booking rather than the
        // pull-to-refresh header.
        return ((HeaderViewListAdapter) ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    static View row(MyYueUserActivity screen, int position) {
        // A null convert view makes the adapter inflate a new row each time, so the row reflects
        // the current data.
        return rows(screen).getView(position, null, null);
    }

    @Test
    public void finishesAPaidBookingAndRatesIt() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject seller = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        JSONObject paid = booking(backend, me, seller, 2);
        // A booking where the signed-in user sells, which this buyer-only list must leave out,
        // giving a count of 1.
        booking(backend, seller, me, 0);

        MyYueUserActivity screen = Robolectric.buildActivity(MyYueUserActivity.class).setup().get();
        TestSupport.waitUntil(() -> rows(screen).getCount() == 1);
        assertTrue(TestSupport.texts(row(screen, 0)).containsAll(java.util.List.of("主持", "Bob", "¥ 300")));
        // The buyer's row shows none of the seller's answer buttons.
        MineYaoyueActivityTest.assertShowsNoneOf(MineYaoyueActivityTest.SELLER, row(screen, 0));

        MinePersonalInformationTest.click(row(screen, 0).findViewById(R.id.tvFinish));
        MinePersonalInformationTest.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Finishing after confirmation moves the booking from 2 to 6, and the rate button then
        // appears.
        TestSupport.waitUntil(() -> paid.getIntValue("status") == 6);
        TestSupport.waitUntil(() -> row(screen, 0).findViewById(R.id.tvPingjia).getVisibility() == View.VISIBLE);

        MinePersonalInformationTest.click(row(screen, 0).findViewById(R.id.tvPingjia));
        Intent rate = TestSupport.nextStarted(screen);
        assertEquals(MyEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        MyEvaluateActivity form = Robolectric.buildActivity(MyEvaluateActivity.class, rate).setup().get();
        ((RatingBar) form.findViewById(R.id.ratingBar1)).setRating(4);
        ((EditText) form.findViewById(R.id.etEvaluate)).setText("很专业");
        MinePersonalInformationTest.click(form.findViewById(R.id.btnSubmit));
        TestSupport.waitUntil(form::isFinishing);
        // The stored star value is twice the bar rating: 4 on the bar is saved as "8".
        assertEquals("8", paid.getString("star"));
        assertEquals("很专业", paid.getString("comment"));
        // Once rated, the row shows the done label.
        TestSupport.waitUntil(() -> TestSupport.texts(row(screen, 0)).contains("已完成"));
    }

    @Test
    public void eachSideMovesOnlyItsOwnStepsOfABooking() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject seller = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        JSONObject asked = booking(backend, me, seller, 0);
        JSONObject paid = booking(backend, me, seller, 2);
        MyYueUserActivity screen = Robolectric.buildActivity(MyYueUserActivity.class).setup().get();
        // Two rows, since both bookings have the signed-in user as buyer.
        TestSupport.waitUntil(() -> rows(screen).getCount() == 2);

        // the newest (paid) first: cancel is not offered, and a cancel the stand-in refuses leaves it paid
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.tvCancel).getVisibility());
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("usercode", me.getString("usercode"));
        form.put("token", me.getString("token"));
        form.put("yueta_id", paid.getString("id"));
        // Calling the cancel route on the paid booking answers with code 0.
        assertEquals(0, ((JSONObject) backend.routes.get("home/yueta/cancleyuetaorder").apply(form)).getIntValue("code"));
        // the buyer can't answer its own booking: that is the seller's step
        form.put("yueta_id", asked.getString("id"));
        // The agree route is the seller's; called by the buyer it also answers with code 0.
        assertEquals(0, ((JSONObject) backend.routes.get("home/yueta/agreeyueta").apply(form)).getIntValue("code"));
        assertEquals(0, asked.getIntValue("status"));
        // Neither refused call changed a status: the requested booking stays at 0 and the paid one
        // at 2.
        assertEquals(2, paid.getIntValue("status"));
    }
}
