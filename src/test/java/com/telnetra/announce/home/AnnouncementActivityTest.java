/*
 * Tests the notice library screen. Sixteen notices are published through
 * RecommendActivity_v2Test.publish, then a different user signs in. The screen is reached through
 * JumpManager. The first page holds 15 notices, newest first, and scrolling to the end loads the
 * 16th. Tapping that last row opens its detail with the notice's id.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;

import frame.jump.JumpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.TestSupport;

/** The notice library: pages of 15, newest first; a row opens that notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {

    @Test
    public void showsPagesOfNoticesAndARowOpensItsDetail() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.registered(backend, "13800000001", "secret1", "Boss");
        // The first notice is published before the other 15, so it is the oldest and ends up alone
        // on the second page.
        String first = RecommendActivity_v2Test.publish(backend, boss, "Notice 1", 2, "440100", "2", "300");
        for (int i = 2; i <= 16; i++) RecommendActivity_v2Test.publish(backend, boss, "Notice " + i, 3, "440100", "0", "100");
        // Signing in as another user after publishing means the list shows Boss as the publisher,
        // not the viewer.
        TestSupport.signedIn(backend, "13800000002", "Cat");

        // Jump code 37 is expected to start the library screen, which the next assertions check.
        JumpManager.getInstance().jump(37, null);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), opened.getComponent().getClassName());
        AnnouncementActivity library = Robolectric.buildActivity(AnnouncementActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) library.findViewById(R.id.tr_foot_list);
        // The first page stops at 15 of the 16 notices.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // Row 0 is Notice 16, the newest, with fee 100.
        assertTrue(TestSupport.texts(row(list, 0)).containsAll(java.util.List.of("模特", "广州市", "女", "Boss", "100")));

        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 16);
        // Row 15 is the oldest notice, so its detail must carry the id returned for the first
        // publish.
        row(list, 15).performClick();
        Intent detail = TestSupport.nextStarted(library);
        assertEquals(AnnouncementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("id"));
    }

    static android.view.View row(RecyclerView list, int position) {
        // The row is scrolled into view and polled, because a holder exists only for positions
        // that have been laid out.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
