/*
 * Robolectric tests of MyAttentionActivity. Each test builds a fresh Backend through TestSupport,
 * registers users and signs one in. It then seeds follow relations directly in backend.hosts and
 * opens the screen with a "type" extra. Every expected adapter count adds 2 to the number of
 * users, and the first user is read at position 1. The first test covers listing, opening a home
 * page and unfollowing; the second covers the empty tip, the fan list and its title.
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
import com.telnetra.announce.mine.MyHomePageActivity;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import testing.TestSupport;

/** The users the user follows ("type" 1) or who follow the user (2). */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {

    /**
     * setup() creates, starts and resumes the activity with type as a string extra, and the
     * screen's first load begins there, so callers must wait on the list before asserting.
     */
    private static MyAttentionActivity open(String type) {
        return Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * lvResult is a PullToRefreshListView; adapter counts and rows are read from the inner
     * ListView returned by getRefreshableView.
     */
    private static ListView list(MyAttentionActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView();
    }

    @Test
    public void followsAreListedUnfollowedAfterTheConfirmAndOpenTheirHomePage() {
        Backend backend = TestSupport.backend();
        JSONObject anna = TestSupport.registered(backend, "13800000002", "secret1", "安娜");
        JSONObject bo = TestSupport.registered(backend, "13800000003", "secret1", "阿博");
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        // The follow relation is written straight into the backend's collection for the signed-in
        // user's code, so the screen only sees it through its own request; adding anna before bo
        // is what puts anna at position 1.
        backend.hosts.followed(me.getString("usercode")).addAll(List.of(anna.getString("usercode"), bo.getString("usercode")));

        MyAttentionActivity screen = open("1");
        ListView list = list(screen);
        // Two followed users plus the 2 extra adapter rows; waitUntil polls because the list fills
        // only after the request returns.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2 + 2);
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(TestSupport.texts(row).contains("安娜"));

        // A row click starts MyHomePageActivity with that user's code in the "id" extra;
        // nextStarted yields the intent the screen started.
        list.performItemClick(row, 1, 0);
        Intent home = TestSupport.nextStarted(screen);
        assertEquals(MyHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(anna.getString("usercode"), home.getStringExtra("id"));

        // tvState on the same row only unfollows after the confirm dialog's positive button, and
        // idleMainLooper runs the work posted on the main looper after that click.
        row.findViewById(R.id.tvState).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1 + 2);
        // Once anna is unfollowed, only bo is left in the backend collection, and bo's row moves
        // up to position 1.
        assertEquals(List.of(bo.getString("usercode")), List.copyOf(backend.hosts.followed(me.getString("usercode"))));
        assertTrue(TestSupport.texts(list.getAdapter().getView(1, null, list)).contains("阿博"));
    }

    @Test
    public void fansAreTheUsersWhoFollowTheUserAndNoneShowsTheTip() {
        Backend backend = TestSupport.backend();
        JSONObject anna = TestSupport.registered(backend, "13800000002", "secret1", "安娜");
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");

        // Type 2 lists the user's fans; with nobody following the user yet, the screen shows
        // tvTips rather than rows.
        MyAttentionActivity none = open("2");
        TestSupport.waitUntil(() -> none.findViewById(R.id.tvTips).getVisibility() == View.VISIBLE);

        backend.hosts.followed(anna.getString("usercode")).add(me.getString("usercode"));
        // A second screen is opened because the first one has already loaded its empty result and
        // would not see the new follow.
        MyAttentionActivity screen = open("2");
        ListView list = list(screen);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1 + 2);
        assertTrue(TestSupport.texts(list.getAdapter().getView(1, null, list)).contains("安娜"));
        // With type 2 the title switches to the fans title.
        assertEquals("我的粉丝", ((android.widget.TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }
}
