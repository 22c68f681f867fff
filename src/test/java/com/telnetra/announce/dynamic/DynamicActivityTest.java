/*
 * Tests the discover feed against the in-process backend. publish adds moments by calling the
 * backend's createmoments route directly, without the publish screen. feed builds the activity and
 * waits for its first rows. row scrolls a position into view and waits until a holder is bound for
 * it. The tests cover paging by 10 with an empty third page, liking and unliking, deleting only
 * one's own moment, opening detail and publish screens, and the RxBus reload.
 */
package com.telnetra.announce.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.dynamic.viewholder.DynamicItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import testing.TestSupport;

/** The discover feed: newest first by pages of 10, like and unlike, delete one's own, reload on the bus. */
@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

    /** The user publishes a text moment on the stand-in, as the publish screen does. */
    static String publish(Backend backend, JSONObject user, String content) {
        // The form carries the same fields the publish screen sends; resourceType "0" marks a
        // moment with no photos.
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        form.put("content", content);
        form.put("resourceType", "0");
        backend.routes.get("usermoments/createmoments").apply(form);
        // Index 0 is taken to be the moment just added, so callers get its code.
        return backend.moments.moments.get(0).code;
    }

    static DynamicActivity feed() {
        DynamicActivity feed = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        // Waits for at least one row, so a moment must be published before this is called.
        TestSupport.waitUntil(() -> list(feed).getAdapter().getItemCount() > 0);
        return feed;
    }

    static RecyclerView list(DynamicActivity feed) {
        return (RecyclerView) feed.findViewById(R.id.tr_foot_list);
    }

    static DynamicItemViewHolder row(DynamicActivity feed, int position) {
        return row(list(feed), position);
    }

    static DynamicItemViewHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the list is
        // scrolled there first and then polled until bound.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (DynamicItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsNewestFirstAndLoadsTheNextPageAtTheEnd() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject other = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        // Even i goes to Bob, so moment 12, the newest, is Bob's and must head the list.
        for (int i = 1; i <= 12; i++) publish(backend, i % 2 == 0 ? other : me, "moment " + i);

        DynamicActivity feed = feed();
        // Only the first page of 10 is shown before scrolling.
        assertEquals(10, list(feed).getAdapter().getItemCount());
        assertTrue(TestSupport.texts(row(feed, 0).itemView).containsAll(java.util.List.of("Bob", "moment 12")));

        // Scrolling far past the end triggers the next page, which brings the 2 remaining moments
        // for a total of 12.
        list(feed).scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list(feed).getAdapter().getItemCount() == 12);
        assertTrue(TestSupport.texts(row(feed, 11).itemView).contains("moment 1"));
        assertEquals("2", backend.lastSent("usermoments/momentslist").get("page"));

        // page 3 is empty: the list keeps its rows and asks no more
        list(feed).scrollBy(0, -300);
        list(feed).scrollBy(0, 100000);
        TestSupport.waitUntil(() -> "3".equals(backend.lastSent("usermoments/momentslist").get("page")));
        // The pause gives any late request from the page 3 load time to reach the backend before
        // requests are counted.
        long settled = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > settled);
        int asked = backend.received.size();
        list(feed).scrollBy(0, -300);
        list(feed).scrollBy(0, 100000);
        // An unchanged request count shows no page 4 was asked for after the empty page.
        assertEquals(asked, backend.received.size());
        assertEquals(12, list(feed).getAdapter().getItemCount());
    }

    @Test
    public void likeTogglesAndOnlyOnesOwnMomentIsDeleted() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject other = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        String mine = publish(backend, me, "mine");
        String theirs = publish(backend, other, "theirs");
        DynamicActivity feed = feed();

        DynamicItemViewHolder first = row(feed, 0);
        // Row 0 is Bob's moment, since it was published last.
        first.tvParise.performClick();
        // The count is checked before any wait, so the like must show on the row at once, ahead of
        // the backend.
        assertEquals("1", first.tv_like_num.getText().toString());
        TestSupport.waitUntil(() -> backend.moments.find(theirs).likes.contains(me.getString("usercode")));
        first.tvParise.performClick();
        assertEquals("0", first.tv_like_num.getText().toString());
        TestSupport.waitUntil(() -> backend.moments.find(theirs).likes.isEmpty());

        // Row 0 belongs to Bob, so its delete control is hidden for Ann.
        assertEquals(View.GONE, first.tvDel.getVisibility());
        DynamicItemViewHolder own = row(feed, 1);
        assertEquals(View.VISIBLE, own.tvDel.getVisibility());
        own.tvDel.performClick();
        // Delete asks for confirmation first, and only the positive button sends the request.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> backend.moments.find(mine) == null);
        // The row must also leave the list, not only the backend.
        TestSupport.waitUntil(() -> list(feed).getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(row(feed, 0).itemView).contains("theirs"));
    }

    @Test
    public void rowOpensDetailIconOpensPublishAndTheBusReloads() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        publish(backend, me, "first");
        DynamicActivity feed = feed();

        // A tap on the row body opens the detail screen, passing the moment's entity as the "data"
        // extra.
        row(feed, 0).layoutContent.performClick();
        Intent detail = TestSupport.nextStarted(feed);
        assertEquals("com.telnetra.announce.dynamic.DynamicDeatailActivity", detail.getComponent().getClassName());
        assertEquals("first", ((DynamicsEntity.MomentsInfoBean) detail.getSerializableExtra("data")).getContent());

        feed.findViewById(R.id.ivRight).performClick();
        assertEquals("com.telnetra.announce.dynamic.DynamicsCreateActivity", TestSupport.nextStarted(feed).getComponent().getClassName());

        publish(backend, me, "second");
        // Posting to the "update_dynamic_list" tag makes the feed reload, so the moment published
        // after opening shows up on top.
        RxBus.get().post("update_dynamic_list", "");
        TestSupport.waitUntil(() -> list(feed).getAdapter().getItemCount() == 2);
        assertTrue(TestSupport.texts(row(feed, 0).itemView).contains("second"));
        // The reload itself must start no screen.
        assertNull(TestSupport.nextStarted(feed));
    }
}
