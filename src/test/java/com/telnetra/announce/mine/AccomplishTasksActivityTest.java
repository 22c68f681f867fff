/*
 * Publishes a notice, has two singers sign up, chooses both directly through the chooseartist
 * route, then follows the published-list row into the confirmation screen. There the first chosen
 * artist is marked finished and the second unfinished. Submitting should record each state in
 * backend.mine, mark the notice confirmed and close the screen. Clicks go through
 * MinePersonalInformationTest.click, and started intents are read with TestSupport.nextStarted.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Once a notice's work is over its publisher marks who finished (jump 61 from the published list). */
@RunWith(RobolectricTestRunner.class)
public class AccomplishTasksActivityTest {

    @Test
    public void thePublisherMarksWhoFinished() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        String code = MineAnnoucementActivity_v2Test.publish(backend, me, "gala", "300", 3);
        JSONObject bob = MineAnnoucementActivity_v2Test.singer(backend, "13800000002", "Bob", code);
        JSONObject cat = MineAnnoucementActivity_v2Test.singer(backend, "13800000003", "Cat", code);
        Map<String, String> choose = MineAnnoucementActivity_v2Test.as(me);
        choose.put("noticeCode", code);
        // The usercodes are joined with commas and end with a trailing one. The route still reads
        // this as two artists, since two rows appear later.
        choose.put("newSelectedStr", bob.getString("usercode") + "," + cat.getString("usercode") + ",");
        backend.routes.get("notice/chooseartist").apply(choose);

        MyAnnouncementReleaseActvity published = Robolectric.buildActivity(MyAnnouncementReleaseActvity.class).setup().get();
        RecyclerView rows = (RecyclerView) published.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The row offers the confirm action only because the notice has chosen artists.
        assertTrue(TestSupport.texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("去确认"));
        MinePersonalInformationTest.click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent confirm = TestSupport.nextStarted(published);
        assertEquals(AccomplishTasksActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(code, confirm.getStringExtra("id"));

        AccomplishTasksActivity screen = Robolectric.buildActivity(AccomplishTasksActivity.class, confirm).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_list);
        // There is one row per chosen artist. The final asserts expect row 0 to be the first one
        // chosen and row 1 the second.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        MinePersonalInformationTest.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_finish));
        MinePersonalInformationTest.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_unfinsh));
        MinePersonalInformationTest.click(screen.findViewById(R.id.btn_submit));
        // The screen finishes only once the submit has been handled, so the backend state is
        // checked after that.
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals("finished", backend.mine.signStates.get(code).get(bob.getString("usercode")));
        assertEquals("unfinished", backend.mine.signStates.get(code).get(cat.getString("usercode")));
        assertTrue(backend.mine.confirmed.contains(code));
    }
}
