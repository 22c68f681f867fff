/*
 * Drives the notice-message screen end to end against the in-process Backend. ImSteps posts a
 * sign-up, and later a choice, through backend routes; the test then builds the activity, waits
 * for its list to fill, and reads and clicks the first row. The open and list helpers serve both
 * phases. Each open builds a fresh activity, so the second one loads messages for whichever user
 * is saved at that moment. Intents started by the clicks are read back with
 * TestSupport.nextStarted in the same order as the clicks.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.announce.mine.ArtistListActivity;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.TestSupport;

/** Notice messages: a sign-up tells the publisher, a choice tells the artist, who can then chat with the publisher. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementMessageActivityTest {

    static AnnouncementMessageActivity open(int rows) {
        AnnouncementMessageActivity screen = Robolectric.buildActivity(AnnouncementMessageActivity.class).setup().get();
        // Loading finishes after setup returns, so the adapter can still be empty here. Polling
        // until the item count equals rows keeps later row lookups from finding nothing.
        TestSupport.waitUntil(() -> list(screen).getAdapter().getItemCount() == rows);
        return screen;
    }

    static RecyclerView list(AnnouncementMessageActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.tr_foot_list);
    }

    @Test
    public void publisherSeesSignUpsAndTheChosenArtistChatsWithThePublisher() {
        Backend backend = TestSupport.backend();
        JSONObject ann = TestSupport.signedIn(backend, "13800000021", "Ann");
        JSONObject bob = ImSteps.model(backend, "13800000022", "Bob");
        String notice = ImSteps.publishNotice(backend, ann, "Summer show");
        // The model's sign-up is what creates the single message that open(1) waits for on the
        // publisher's screen.
        ImSteps.send(backend, "notice/signnotice", bob, "noticeCode", notice);

        AnnouncementMessageActivity screen = open(1);
        View row = ImSteps.row(list(screen), 0).itemView;
        List<String> texts = TestSupport.texts(row);
        assertTrue(texts.containsAll(List.of("Bob报名了你的通告", "模特", "Summer show", "查看报名")));
        row.performClick();
        // nextStarted hands back started intents one at a time in order. The row click's detail
        // intent has to be read here, before the tv_detail click starts the sign-up list.
        Intent detail = TestSupport.nextStarted(screen);
        assertEquals(AnnouncementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(notice, detail.getExtras().getString("id"));
        row.findViewById(R.id.tv_detail).performClick();
        Intent signUps = TestSupport.nextStarted(screen);
        assertEquals(ArtistListActivity.class.getName(), signUps.getComponent().getClassName());
        assertEquals(notice, signUps.getExtras().getString("id"));
        assertEquals(ann.getString("usercode"), signUps.getExtras().getString("uid"));

        // chosen, Bob (and only Bob) is told, and "与Ta联系" opens a chat with the publisher
        ImSteps.send(backend, "notice/chooseartist", ann, "noticeCode", notice, "newSelectedStr", bob.getString("usercode"));
        // Saving the model as the current user makes the next open load the model's messages.
        // Exactly one row is expected there, the choice, and its button now leads to a chat
        // instead of the sign-up list.
        MApplication.saveUser(bob.toJavaObject(UserEntity.class));
        View chosen = ImSteps.row(list(open(1)), 0).itemView;
        assertTrue(TestSupport.texts(chosen).contains("与Ta联系"));
        chosen.findViewById(R.id.tv_detail).performClick();
        // The RongIM class used here records the last chat's target id and title in static fields.
        // The assertions check which user the chat was opened with without any conversation
        // screen.
        assertEquals(ann.getString("usercode"), RongIM.lastChatTargetId);
        assertEquals("Ann", RongIM.lastChatTitle);
    }
}
