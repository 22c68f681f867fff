/*
 * Checks a notice's sign-up list from two sides, with notices and singers seeded through helpers
 * of MineAnnoucementActivity_v2Test. When the signed-in user owns the notice, the choose button is
 * visible and pressing it with nothing ticked sends no request. Ticking one row and pressing it
 * stores only that artist as chosen, and the row shows ticked on the next open. When someone else
 * owns the notice, the button and each row's checkbox are hidden. A direct choose call from the
 * signed-in user is answered with code 40111.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestSupport;

/** A notice's sign-ups: the publisher chooses artists, others only look. */
@RunWith(RobolectricTestRunner.class)
public class ArtistListActivityTest {

    /**
     * The screen gets the notice code under "id" and the owner's usercode under "uid".
     */
    static ArtistListActivity open(String noticeCode, JSONObject owner) {
        Intent intent = new Intent().putExtra("id", noticeCode).putExtra("uid", owner.getString("usercode"));
        return Robolectric.buildActivity(ArtistListActivity.class, intent).setup().get();
    }

    static RecyclerView list(ArtistListActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.tr_foot_list);
    }

    @Test
    public void thePublisherChoosesAmongTheSignUps() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        String code = MineAnnoucementActivity_v2Test.publish(backend, me, "gala", "300", 0);
        JSONObject bob = MineAnnoucementActivity_v2Test.singer(backend, "13800000002", "Bob", code);
        JSONObject cat = MineAnnoucementActivity_v2Test.singer(backend, "13800000003", "Cat", code);

        ArtistListActivity screen = open(code, me);
        TestSupport.waitUntil(() -> list(screen).getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_select_artist).getVisibility());
        MinePersonalInformationTest.click(screen.findViewById(R.id.btn_select_artist));
        // With no row ticked, pressing choose must not reach the Backend at all.
        assertNull(backend.lastSent("notice/chooseartist"));

        // Position 1 holds Cat, the second singer seeded, which the text check confirms before
        // ticking.
        RecyclerView.ViewHolder second = list(screen).findViewHolderForAdapterPosition(1);
        assertTrue(TestSupport.texts(second.itemView).contains("Cat"));
        MinePersonalInformationTest.click(second.itemView.findViewById(R.id.iv_delete_image));
        MinePersonalInformationTest.click(screen.findViewById(R.id.btn_select_artist));
        TestSupport.waitUntil(screen::isFinishing);
        // signStates maps a notice code to a map from usercode to state. The unticked singer has
        // no entry at all, not a different state.
        assertEquals("chosen", backend.mine.signStates.get(code).get(cat.getString("usercode")));
        assertNull(backend.mine.signStates.get(code).get(bob.getString("usercode")));

        // the next look shows Cat ticked
        ArtistListActivity again = open(code, me);
        TestSupport.waitUntil(() -> list(again).getAdapter().getItemCount() == 2);
        // A fresh screen reloads from the Backend, so the tick here comes from the stored choice,
        // not from the earlier screen.
        assertTrue(((CheckBox) list(again).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete_image)).isChecked());
    }

    @Test
    public void othersSeeTheSignUpsButCannotChoose() {
        Backend backend = TestSupport.backend();
        // The owner is only registered while Ann is signed in, so the viewer differs from the
        // "uid" passed to the screen.
        JSONObject owner = TestSupport.registered(backend, "13800000009", "secret1", "Olga");
        String code = MineAnnoucementActivity_v2Test.publish(backend, owner, "gala", "300", 0);
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        MineAnnoucementActivity_v2Test.singer(backend, "13800000002", "Bob", code);

        ArtistListActivity screen = open(code, owner);
        TestSupport.waitUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_select_artist).getVisibility());
        assertEquals(View.GONE, list(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_image).getVisibility());

        java.util.Map<String, String> form = MineAnnoucementActivity_v2Test.as(me);
        form.put("noticeCode", code);
        // The selection is sent as usercodes each followed by a comma, as the test builds it.
        form.put("newSelectedStr", me.getString("usercode") + ",");
        assertEquals(40111, ((JSONObject) backend.routes.get("notice/chooseartist").apply(form)).getIntValue("code"));
    }
}
