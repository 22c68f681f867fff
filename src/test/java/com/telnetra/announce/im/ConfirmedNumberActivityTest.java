/*
 * Sets up two notices from one publisher, each with the same two models signed up and chosen, then
 * confirms them with opposite outcomes and opens the arrival screen for the first notice. Each
 * model finished exactly one notice. A screen that ignored the id extra or the finish state would
 * therefore show two rows or the other name.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testing.TestSupport;

/** Arrival confirmation: for a notice ("id"), the chosen artists its publisher confirmed as having finished. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmedNumberActivityTest {

    @Test
    public void listsOnlyTheArtistsConfirmedForThatNotice() {
        Backend backend = TestSupport.backend();
        JSONObject ann = TestSupport.signedIn(backend, "13800000051", "Ann");
        JSONObject bob = ImSteps.model(backend, "13800000052", "Bob");
        JSONObject cara = ImSteps.model(backend, "13800000053", "Cara");
        String notice = ImSteps.publishNotice(backend, ann, "Gala");
        String other = ImSteps.publishNotice(backend, ann, "Fair");
        for (String n : new String[]{notice, other}) {
            ImSteps.send(backend, "notice/signnotice", bob, "noticeCode", n);
            ImSteps.send(backend, "notice/signnotice", cara, "noticeCode", n);
            // newSelectedStr joins usercodes with commas. Both models are chosen so that
            // confirmtask can then mark each of them.
            ImSteps.send(backend, "notice/chooseartist", ann, "noticeCode", n, "newSelectedStr", bob.getString("usercode") + "," + cara.getString("usercode"));
        }
        ImSteps.send(backend, "notice/confirmtask", ann, "noticeCode", notice, "finish", bob.getString("usercode"), "unfinish", cara.getString("usercode"));
        // The second notice reverses the outcome. A list that mixed the two notices would show the
        // other model as well.
        ImSteps.send(backend, "notice/confirmtask", ann, "noticeCode", other, "finish", cara.getString("usercode"), "unfinish", bob.getString("usercode"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmedNumberActivity.class).putExtra("id", notice);
        ConfirmedNumberActivity screen = Robolectric.buildActivity(ConfirmedNumberActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Bob"), TestSupport.texts(ImSteps.row(list, 0).itemView));
        // Confirms that the list was requested for the notice named by the screen's id extra.
        assertEquals(notice, backend.lastSent("notice/arrivallist").get("noticeCode"));
    }
}
