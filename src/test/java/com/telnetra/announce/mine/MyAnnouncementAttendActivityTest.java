/*
 * Checks the screen that lists the notices the signed-in artist signed up for. Another user
 * publishes two notices, the artist signs up for both, and the owner chooses the artist for only
 * one. The screen must offer cancelling only on the chosen row, and the backend then keeps the
 * sign-up as cancelled, refusing a second cancel and a later choose with their own codes.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import testing.TestSupport;

/** The notices the artist signed up for: a chosen one is cancelled once, an open one is not offered. */
@RunWith(RobolectricTestRunner.class)
public class MyAnnouncementAttendActivityTest {

    @Test
    public void aChosenSignUpIsCancelledOnce() {
        Backend backend = TestSupport.backend();
        // The owner is only registered, so the signed-in user made later is the one the screen
        // loads for.
        JSONObject owner = TestSupport.registered(backend, "13800000009", "secret1", "Olga");
        String chosen = MineAnnoucementActivity_v2Test.publish(backend, owner, "chosen", "300", 0);
        String open = MineAnnoucementActivity_v2Test.publish(backend, owner, "open", "300", 0);
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        // The singer type is set before the sign-up calls, as the other tests do.
        me.put("artistTypeName", "歌手");
        for (String code : new String[]{chosen, open}) {
            Map<String, String> sign = MineAnnoucementActivity_v2Test.as(me);
            sign.put("noticeCode", code);
            backend.routes.get("notice/signnotice").apply(sign);
        }
        Map<String, String> choose = MineAnnoucementActivity_v2Test.as(owner);
        choose.put("noticeCode", chosen);
        // The chosen users go as a comma-separated string, here one usercode followed by a
        // trailing comma.
        choose.put("newSelectedStr", me.getString("usercode") + ",");
        backend.routes.get("notice/chooseartist").apply(choose);

        MyAnnouncementAttendActivity screen = Robolectric.buildActivity(MyAnnouncementAttendActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        // This list has no header, so positions 0 and 1 are the two sign-ups.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // newest first: "open" (signed up), then "chosen" (被录用, with 取消)
        assertTrue(TestSupport.texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("已报名"));
        MinePersonalInformationTest.click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the open sign-up sends no cancel request at all.
        assertEquals(null, backend.lastSent("notice/cancelsignnotice"));
        assertTrue(TestSupport.texts(rows.findViewHolderForAdapterPosition(1).itemView).contains("被录用"));

        MinePersonalInformationTest.click(rows.findViewHolderForAdapterPosition(1).itemView);
        // The chosen row opens a dialog fragment tagged "confirm"; the test waits for it before
        // pressing its confirm button.
        TestSupport.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        MinePersonalInformationTest.click(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("confirm")).getDialog().findViewById(R.id.btn_true));
        // The backend records the sign-up state per notice and per usercode; after confirming it
        // is "cancelled".
        TestSupport.waitUntil(() -> "cancelled".equals(backend.mine.signStates.get(chosen).get(me.getString("usercode"))));

        // a cancelled sign-up can't be cancelled again, nor chosen
        Map<String, String> again = MineAnnoucementActivity_v2Test.as(me);
        again.put("noticeCode", chosen);
        // A second cancel of the same sign-up is refused with code 40104.
        assertEquals(40104, ((JSONObject) backend.routes.get("notice/cancelsignnotice").apply(again)).getIntValue("code"));
        // Choosing the artist again with the original form is refused with code 40111.
        assertEquals(40111, ((JSONObject) backend.routes.get("notice/chooseartist").apply(choose)).getIntValue("code"));
    }
}
