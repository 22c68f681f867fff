/*
 * Covers two rules behind the message lists. In the paging test, 12 comments give a first page of
 * 10, and the remaining 2 arrive in a second request once the list is scrolled to its end. In the
 * session test, the saved token is replaced so the fans-list request is refused; the screen shows
 * a toast and stays empty.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestSupport;

/** The rules the message lists rest on: pages of 10 loaded at the end of the list, and only for a live session. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() {
        Backend backend = TestSupport.backend();
        JSONObject ann = TestSupport.signedIn(backend, "13800000061", "Ann");
        JSONObject bob = TestSupport.registered(backend, "13800000062", "secret1", "Bob");
        ImSteps.send(backend, "usermoments/createmoments", ann, "content", "Hello", "resourceType", "0");
        for (int i = 1; i <= 12; i++) {
            ImSteps.send(backend, "usermoments/makecomment", bob, "momentsCode", backend.moments.moments.get(0).code, "content", "c" + i);
        }

        DynamicMessageActivity screen = Robolectric.buildActivity(DynamicMessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The list is newest first. Page 1 holds c12 down to c3, and page 2 adds c2 and c1. Index
        // 1 of a row's texts is the comment content.
        assertEquals("c12", TestSupport.texts(ImSteps.row(list, 0).itemView).get(1));
        // Scrolling far past the content reaches the last row, which is what triggers loading page
        // 2.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // The page number is sent as a string, and "2" is the request that followed the first
        // page.
        assertEquals("2", backend.lastSent("notify/momentsmsglist").get("page"));
        assertEquals("c1", TestSupport.texts(ImSteps.row(list, 11).itemView).get(1));
    }

    @Test
    public void aStaleSessionIsRefused() {
        Backend backend = TestSupport.backend();
        JSONObject ann = TestSupport.signedIn(backend, "13800000071", "Ann");
        JSONObject bob = TestSupport.registered(backend, "13800000072", "secret1", "Bob");
        // The follow gives the fans list a message to show, so an empty list can only come from
        // the refused session.
        ImSteps.send(backend, "home/user/followchange", bob, "user_id", ann.getString("usercode"));
        MApplication.userPrefs.edit().putString("token", "old").apply();

        FansMessageActivity screen = Robolectric.buildActivity(FansMessageActivity.class).setup().get();
        TestSupport.waitUntil(() -> backend.lastSent("notify/fansmsglist") != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("token过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.tr_foot_list)).getAdapter().getItemCount());
    }
}
