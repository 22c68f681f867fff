/*
 * Creates one moment by the signed-in user, has other users and the user act on it, then checks
 * the dynamic-message list and the screens its rows open. Four actions go in but two rows come
 * out, because the user's own comment and own like make no message. Row 0 is the comment and row 1
 * the like, and the visibility of iv_like tells the two kinds apart.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.DynamicDeatailActivity;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.mine.ArtistDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.TestSupport;

/** Dynamic messages: others' comments and likes on the user's moments; a row opens the moment, an avatar its author. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMessageActivityTest {

    @Test
    public void showsOthersCommentsAndLikesAndOpensTheMoment() {
        Backend backend = TestSupport.backend();
        JSONObject ann = TestSupport.signedIn(backend, "13800000031", "Ann");
        JSONObject bob = TestSupport.registered(backend, "13800000032", "secret1", "Bob");
        JSONObject cara = TestSupport.registered(backend, "13800000033", "secret1", "Cara");
        ImSteps.send(backend, "usermoments/createmoments", ann, "content", "At the beach", "resourceType", "0");
        // The createmoments reply is not used. The moment's code is taken from the first moment
        // stored in the backend.
        String moment = backend.moments.moments.get(0).code;
        ImSteps.send(backend, "usermoments/makecomment", bob, "momentsCode", moment, "content", "Nice");
        ImSteps.send(backend, "usermoments/makecomment", ann, "momentsCode", moment, "content", "Thanks");
        ImSteps.send(backend, "usermoments/likemoments", cara, "momentsCode", moment);
        ImSteps.send(backend, "usermoments/likemoments", ann, "momentsCode", moment);

        DynamicMessageActivity screen = Robolectric.buildActivity(DynamicMessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        // Waiting for exactly 2 rows also shows that the user's own comment and like were left
        // out.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View comment = ImSteps.row(list, 0).itemView;
        assertTrue(TestSupport.texts(comment).containsAll(List.of("Bob:", "Nice", "At the beach")));
        assertEquals(View.GONE, comment.findViewById(R.id.iv_like).getVisibility());
        View like = ImSteps.row(list, 1).itemView;
        assertTrue(TestSupport.texts(like).containsAll(List.of("Cara:", "At the beach")));
        assertEquals(View.VISIBLE, like.findViewById(R.id.iv_like).getVisibility());

        // A row click passes the moment to the detail screen as a Serializable under "data", so
        // its code and content can be read back here.
        comment.performClick();
        Intent detail = TestSupport.nextStarted(screen);
        assertEquals(DynamicDeatailActivity.class.getName(), detail.getComponent().getClassName());
        DynamicsEntity.MomentsInfoBean shown = (DynamicsEntity.MomentsInfoBean) detail.getExtras().getSerializable("data");
        assertEquals(moment, shown.getMomentsCode());
        assertEquals("At the beach", shown.getContent());

        // The avatar click opens the author of that message, not the moment's owner. tgId carries
        // the liker's usercode.
        like.findViewById(R.id.iv_head).performClick();
        Intent author = TestSupport.nextStarted(screen);
        assertEquals(ArtistDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(cara.getString("usercode"), author.getExtras().getString("tgId"));
    }
}
