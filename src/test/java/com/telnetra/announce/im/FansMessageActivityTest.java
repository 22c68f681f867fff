/*
 * Drives the new-fans screen against the test Backend. Two users follow the signed-in user and she
 * follows one of them back. The list must then hold just the two followers, newest first. Both an
 * avatar tap and a row tap must start ArtistDetailActivity with that follower's usercode as tgId.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.ArtistDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.TestSupport;

/** New fans: who follows the user, newest first; an avatar opens that user's page. */
@RunWith(RobolectricTestRunner.class)
public class FansMessageActivityTest {

    @Test
    public void listsFollowersAndOpensOnesPage() {
        Backend backend = TestSupport.backend();
        JSONObject ann = TestSupport.signedIn(backend, "13800000041", "Ann");
        JSONObject bob = TestSupport.registered(backend, "13800000042", "secret1", "Bob");
        JSONObject cara = TestSupport.registered(backend, "13800000043", "secret1", "Cara");
        // Bob follows first and Cara second, so newest-first puts Cara at row 0; Ann's own follow
        // of Bob must add no row, which the count of 2 below checks.
        ImSteps.send(backend, "home/user/followchange", bob, "user_id", ann.getString("usercode"));
        ImSteps.send(backend, "home/user/followchange", cara, "user_id", ann.getString("usercode"));
        ImSteps.send(backend, "home/user/followchange", ann, "user_id", bob.getString("usercode"));

        FansMessageActivity screen = Robolectric.buildActivity(FansMessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        // The list fills from an asynchronous request, so the test polls the adapter count instead
        // of reading it right after setup.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Cara"), TestSupport.texts(ImSteps.row(list, 0).itemView));
        assertEquals(List.of("Bob"), TestSupport.texts(ImSteps.row(list, 1).itemView));

        ImSteps.row(list, 1).itemView.findViewById(R.id.iv_image).performClick();
        Intent page = TestSupport.nextStarted(screen);
        assertEquals(ArtistDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(bob.getString("usercode"), page.getExtras().getString("tgId"));

        // Calls the activity's item listener directly with row 0's view, so the row handler is
        // covered as well as the avatar's own click handler above.
        screen.onItemClick(ImSteps.row(list, 0).itemView, 0); // a tap on the row, as the adapter's listener
        page = TestSupport.nextStarted(screen);
        assertEquals(ArtistDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(cara.getString("usercode"), page.getExtras().getString("tgId"));
    }
}
