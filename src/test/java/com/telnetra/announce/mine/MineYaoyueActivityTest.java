/*
 * Drives the invites screen from both sides of a booking, seeding bookings straight into the test
 * backend in chosen states. The seller's tab answers bookings and refunds, and the buyer's tab
 * cancels, asks for a refund through a separate form and takes the request back. Each step is
 * checked by polling the seeded booking object's status until the route has changed it. The button
 * lists BUYER and SELLER are also reused by the older bookings test to check that a row shows none
 * of the other side's buttons.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ApplyRefundActivity;
import com.telnetra.announce.mine.fragment.InviteFragment;
import com.telnetra.announce.mine.fragment.InviteMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.TestSupport;

/** Invites: each side's row shows only its own buttons; the seller answers a booking or a refund (an agreed one pays the buyer back), the buyer cancels, asks a refund and takes it back. */
@RunWith(RobolectricTestRunner.class)
public class MineYaoyueActivityTest {

    /**
     * Builds a new activity on each call, so calling it again gives a freshly loaded list; it
     * returns the list inside whichever fragment of the requested class attaches.
     */
    static <T extends Fragment> RecyclerView tab(Class<T> type) {
        MineYaoyueActivity screen = Robolectric.buildActivity(MineYaoyueActivity.class).setup().get();
        TestSupport.waitUntil(() -> screen.getSupportFragmentManager().getFragments() != null
                && screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (RecyclerView) f.getView().findViewById(R.id.tr_product_list);
        }
        return null;
    }

    /** Row i of the list (the list's first item is its spacer header). */
    static View row(RecyclerView list, int i) {
        // Adapter position 0 is the spacer header, so data row i sits at position i + 1; scrolling
        // first makes sure the view holder is bound before it is looked up.
        list.scrollToPosition(i + 1);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(i + 1) != null);
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** The buttons of the buyer's side and of the seller's side: a row shows only its own side's. */
    static final java.util.List<String> BUYER = java.util.List.of("付款", "取消", "申请退款", "取消退款", "确认完成", "评价");
    static final java.util.List<String> SELLER = java.util.List.of("同意", "拒绝", "同意退款", "拒绝退款");

    /**
     * Keeps only the texts that also appear in the given button list; the row passes when nothing
     * is left.
     */
    static void assertShowsNoneOf(java.util.List<String> buttons, View row) {
        java.util.List<String> shown = new java.util.ArrayList<>(TestSupport.texts(row));
        shown.retainAll(buttons);
        assertEquals(java.util.List.of(), shown);
    }

    static void confirm() {
        // Presses the positive button of the most recent framework alert dialog, which the cancel
        // actions open to ask for confirmation.
        MinePersonalInformationTest.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theSellerAgreesToABookingAndRefusesARefund() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject buyer = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        // Three bookings where the signed-in user is the seller, in states 3, 3 and 0, plus one in
        // state 0 where the roles are swapped, which the invites-to-me tab must leave out.
        JSONObject repaid = MyYueUserActivityTest.booking(backend, buyer, me, 3);
        JSONObject refund = MyYueUserActivityTest.booking(backend, buyer, me, 3);
        JSONObject asked = MyYueUserActivityTest.booking(backend, buyer, me, 0);
        MyYueUserActivityTest.booking(backend, me, buyer, 0);

        RecyclerView list = tab(InviteMeFragment.class);
        // Four items: the spacer header and the three bookings where the signed-in user sells.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Rows come newest first, so row 0 is the booking in state 0 added last, which shows agree
        // and refuse buttons.
        assertTrue(TestSupport.texts(row(list, 0)).containsAll(java.util.List.of("同意", "拒绝")));
        assertShowsNoneOf(BUYER, row(list, 0));
        MinePersonalInformationTest.click(row(list, 0).findViewById(R.id.tvAgreeYue));
        // Agreeing moves that booking from 0 to 1, and the row then shows the agreed label.
        TestSupport.waitUntil(() -> asked.getIntValue("status") == 1);
        TestSupport.waitUntil(() -> TestSupport.texts(row(list, 0)).contains("已同意"));
        // Row 1 is the second booking in state 3; refusing its refund moves it to 4.
        MinePersonalInformationTest.click(row(list, 1).findViewById(R.id.tvRefuseRefund));
        TestSupport.waitUntil(() -> refund.getIntValue("status") == 4);
        // an agreed refund pays the buyer back
        MinePersonalInformationTest.click(row(list, 2).findViewById(R.id.tvAgreeRefund));
        // Row 2 is the first booking in state 3; agreeing its refund moves it to 5.
        TestSupport.waitUntil(() -> repaid.getIntValue("status") == 5);
        // The buyer's balance equals the booking's price of 300, paid back once.
        assertEquals(300, backend.wallet.balance(buyer.getString("usercode")), 0.001);
    }

    @Test
    public void theBuyerCancelsAsksARefundAndTakesItBack() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject seller = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        // Two bookings where the signed-in user buys: one in state 2 and, added later, one in
        // state 1.
        JSONObject paid = MyYueUserActivityTest.booking(backend, me, seller, 2);
        JSONObject agreed = MyYueUserActivityTest.booking(backend, me, seller, 1);

        RecyclerView list = tab(InviteFragment.class);
        // Three items: the header plus the two bookings.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 is the newer booking in state 1, which offers pay and cancel.
        assertTrue(TestSupport.texts(row(list, 0)).containsAll(java.util.List.of("付款", "取消")));
        assertShowsNoneOf(SELLER, row(list, 0));
        MinePersonalInformationTest.click(row(list, 0).findViewById(R.id.tvCancel));
        // Cancelling asks for confirmation first; after it the booking goes from 1 to 9.
        confirm();
        TestSupport.waitUntil(() -> agreed.getIntValue("status") == 9);

        MinePersonalInformationTest.click(row(list, 1).findViewById(R.id.tvApplyRefund));
        // The refund button does not call a route itself; it starts the refund form, whose intent
        // is taken and used to build that form.
        Intent ask = TestSupport.nextStarted((android.app.Activity) list.getContext());
        assertEquals(ApplyRefundActivity.class.getName(), ask.getComponent().getClassName());
        ApplyRefundActivity form = Robolectric.buildActivity(ApplyRefundActivity.class, ask).setup().get();
        MinePersonalInformationTest.click(form.findViewById(R.id.btnSubmit));
        // A submit with no reason leaves the booking in state 2.
        assertEquals(2, paid.getIntValue("status"));
        ((EditText) form.findViewById(R.id.etReason)).setText("行程有变");
        MinePersonalInformationTest.click(form.findViewById(R.id.btnSubmit));
        // With a reason, the booking moves from 2 to 3 and the reason is stored on it.
        TestSupport.waitUntil(() -> paid.getIntValue("status") == 3);
        assertEquals("行程有变", paid.getString("refund_reason"));

        // the seller's step is not the buyer's: agreeing to the refund is refused
        java.util.Map<String, String> asBuyer = MineAnnoucementActivity_v2Test.as(me);
        asBuyer.put("yueta_id", paid.getString("id"));
        // The buyer's own token calls the seller's refund-agree route directly, and the route
        // answers with code 0.
        assertEquals(0, ((JSONObject) backend.routes.get("home/yueta/agreenrefund").apply(asBuyer)).getIntValue("code"));

        // A fresh screen is built so the list reloads with the booking now in state 3.
        RecyclerView again = tab(InviteFragment.class);
        // The cancel-refund button is polled until it shows, because the reloaded rows arrive
        // asynchronously.
        TestSupport.waitUntil(() -> row(again, 1).findViewById(R.id.tvCancelRefund).getVisibility() == View.VISIBLE);
        MinePersonalInformationTest.click(row(again, 1).findViewById(R.id.tvCancelRefund));
        confirm();
        // Withdrawing the refund request, after confirmation, returns the booking from 3 to 2.
        TestSupport.waitUntil(() -> paid.getIntValue("status") == 2);
    }
}
