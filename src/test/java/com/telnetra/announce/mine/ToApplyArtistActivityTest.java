package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Becoming an artist: the user's applications and their states; one pending application at a time; both apply screens open the form. */
@RunWith(RobolectricTestRunner.class)
public class ToApplyArtistActivityTest {

    @Test
    public void listsTheApplicationsAndOpensTheForm() {
        // A backend emptied for this test, so the only application the list can show is the one
        // posted below.
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        Map<String, String> apply = MineAnnoucementActivity_v2Test.as(me);
        apply.put("artistTypeId", "1");
        apply.put("artistTypeName", "歌手");
        apply.put("intro", "唱歌十年");
        apply.put("price", "500");
        apply.put("imgPath", "https://upload.example/img/1.jpg");
        // The route is called directly rather than through the app; code 1 marks this first
        // application as accepted.
        assertEquals(1, ((JSONObject) backend.routes.get("artist/applyforartist").apply(apply)).getIntValue("code"));
        // Only the type changes, and the first application is still held, so the route answers
        // 30102 and the list below still has a single row.
        apply.put("artistTypeId", "2");
        assertEquals(30102, ((JSONObject) backend.routes.get("artist/applyforartist").apply(apply)).getIntValue("code"));

        ToApplyArtistActivity screen = Robolectric.buildActivity(ToApplyArtistActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        // The screen fills its list asynchronously, and waiting on the adapter count keeps the row
        // lookup from running on an empty list.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list.findViewHolderForAdapterPosition(0).itemView).containsAll(java.util.List.of("歌手", "审核中")));
        MinePersonalInformationTest.click(screen.findViewById(R.id.btn_apply_artist));
        // nextStarted reads the application's queue of started intents, so this is the intent the
        // tap produced.
        assertEquals(ApplyArtistActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theOlderApplyScreenOpensTheForm() {
        TestSupport.signedIn(TestSupport.backend(), "13800000001", "Ann");
        MyApplyToArtistActivity screen = Robolectric.buildActivity(MyApplyToArtistActivity.class).setup().get();
        MinePersonalInformationTest.click(screen.findViewById(R.id.tv_mine_apply_artist));
        assertEquals(ApplyArtistActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
    }
}
