/*
 * Checks that the user dynamics screen lists only moments by the user whose code is passed in the
 * "ucode" extra, newest first, even when another user's moments are interleaved.
 */
package com.telnetra.announce.dynamic;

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
import org.robolectric.RuntimeEnvironment;

import testing.TestSupport;

/** One user's dynamics: only the moments of the user named by "ucode". */
@RunWith(RobolectricTestRunner.class)
public class MineDynamicActivityTest {

    @Test
    public void listsOnlyTheNamedUsersMoments() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject other = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        DynamicActivityTest.publish(backend, other, "bob 1");
        DynamicActivityTest.publish(backend, me, "ann 1");
        // Ann's moment between Bob's two must be left out of Bob's list.
        DynamicActivityTest.publish(backend, other, "bob 2");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineDynamicActivity.class);
        // The list is filtered by this extra, not by the signed-in user.
        intent.putExtra("ucode", other.getString("usercode"));
        MineDynamicActivity screen = Robolectric.buildActivity(MineDynamicActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        // Two of the three moments belong to Bob.
        assertEquals(2, list.getAdapter().getItemCount());
        // Bob's later moment comes first.
        assertTrue(TestSupport.texts(DynamicActivityTest.row(list, 0).itemView).contains("bob 2"));
        assertTrue(TestSupport.texts(DynamicActivityTest.row(list, 1).itemView).contains("bob 1"));
    }
}
