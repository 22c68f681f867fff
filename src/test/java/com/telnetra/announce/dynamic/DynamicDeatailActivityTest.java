/*
 * Tests a moment's detail screen. openFirst reaches it the way a user does, by tapping the feed's
 * first row and building the activity from the intent that tap started. The detail list puts the
 * moment as a header at position 0, so comment(detail, i) reads adapter position i + 1. Comments
 * made through the helper go straight to the backend's makecomment route, while send types into
 * the box and taps Send as a user would. The tests cover commenting and replying, who may delete
 * which comment or the moment, refusing a blank comment, and the avatar and image taps.
 */
package com.telnetra.announce.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.dynamic.viewholder.DynamicsCommentListViewHolder;
import com.telnetra.announce.loginreg.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.TestSupport;

/** A moment's detail: its comments, comment and reply, deletes, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDeatailActivityTest {

    /**
     * Adds a comment without the UI; it must run before the detail screen opens for the comment to
     * be in its first load.
     */
    static void comment(Backend backend, JSONObject user, String momentsCode, String content) {
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        form.put("momentsCode", momentsCode);
        form.put("content", content);
        backend.routes.get("usermoments/makecomment").apply(form);
    }

    /** Opens the feed's first moment, as a tap on its row does. */
    static DynamicDeatailActivity openFirst() {
        // Opens the feed first, so at least one moment must already exist.
        DynamicActivity feed = DynamicActivityTest.feed();
        DynamicActivityTest.row(feed, 0).layoutContent.performClick();
        Intent intent = TestSupport.nextStarted(feed);
        DynamicDeatailActivity detail = Robolectric.buildActivity(DynamicDeatailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> list(detail).getAdapter().getItemCount() > 0);
        return detail;
    }

    static RecyclerView list(DynamicDeatailActivity detail) {
        return (RecyclerView) detail.findViewById(R.id.tr_comment_list);
    }

    /** Comment i, under the moment's header. */
    static DynamicsCommentListViewHolder comment(DynamicDeatailActivity detail, int i) {
        RecyclerView list = list(detail);
        // The +1 skips the moment header at adapter position 0.
        list.scrollToPosition(i + 1);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(i + 1) != null);
        return (DynamicsCommentListViewHolder) list.findViewHolderForAdapterPosition(i + 1);
    }

    static void send(DynamicDeatailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.etComment)).setText(text);
        detail.findViewById(R.id.tvSend).performClick();
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void showsTheMomentWithItsCommentsAndTakesACommentAndAReply() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject bob = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        String code = DynamicActivityTest.publish(backend, bob, "bob's moment");
        comment(backend, bob, code, "nice");

        DynamicDeatailActivity detail = openFirst();
        // Two items: the moment header plus Bob's one comment.
        TestSupport.waitUntil(() -> list(detail).getAdapter().getItemCount() == 2);
        // Child 0 of the list is the header, showing the author and the moment's text.
        assertTrue(TestSupport.texts(list(detail).getChildAt(0)).containsAll(List.of("Bob", "bob's moment")));
        assertTrue(TestSupport.texts(comment(detail, 0).itemView).containsAll(List.of("Bob", "nice")));

        send(detail, "hello");
        TestSupport.waitUntil(() -> list(detail).getAdapter().getItemCount() == 3);
        assertTrue(TestSupport.texts(comment(detail, 1).itemView).containsAll(List.of("Ann", "hello")));
        // A plain comment, not a reply, is stored with an empty target user code.
        assertEquals("", backend.moments.find(code).comments.get(1).getString("targetUsercode"));

        // Tapping a comment turns the next send into a reply to that comment's author, which the
        // box shows as its hint.
        comment(detail, 0).layoutComment.performClick();
        EditText box = (EditText) detail.findViewById(R.id.etComment);
        assertEquals("回复@Bob", box.getHint().toString());
        send(detail, "thanks");
        TestSupport.waitUntil(() -> list(detail).getAdapter().getItemCount() == 4);
        assertTrue(TestSupport.texts(comment(detail, 2).itemView).contains("thanks"));
        // The reply is stored with Bob as its target.
        assertEquals(bob.getString("usercode"), backend.moments.find(code).comments.get(2).getString("targetUsercode"));
        // After a send, the box is emptied and its hint goes back to the plain comment prompt, so
        // the reply target does not carry over.
        assertEquals("", box.getText().toString());
        assertEquals("简单说两句", box.getHint().toString());
    }

    @Test
    public void deletesOnesOwnCommentNotAnothersAndTheAuthorDeletesTheMoment() {
        Backend backend = TestSupport.backend();
        JSONObject bob = TestSupport.signedIn(backend, "13800000002", "Bob");
        JSONObject ann = TestSupport.registered(backend, "13800000001", "secret1", "Ann");
        String code = DynamicActivityTest.publish(backend, ann, "ann's moment");
        comment(backend, ann, code, "ann says");
        comment(backend, bob, code, "bob says");

        DynamicDeatailActivity asBob = openFirst();
        TestSupport.waitUntil(() -> list(asBob).getAdapter().getItemCount() == 3);
        // Bob is viewing Ann's moment, so the moment's own delete control is hidden.
        assertEquals(View.GONE, asBob.findViewById(R.id.tvDel).getVisibility());
        // Comment 0 is Ann's, the older one. The request for it is sent, but the checks below show
        // it is not removed.
        comment(asBob, 0).txtDelete.performClick();
        TestSupport.waitUntil(() -> backend.lastSent("usermoments/delcomment") != null);
        comment(asBob, 1).txtDelete.performClick();
        // Deleting Bob's own comment drops the list from 3 items to 2.
        TestSupport.waitUntil(() -> list(asBob).getAdapter().getItemCount() == 2);
        assertEquals(1, backend.moments.find(code).comments.size());
        assertTrue(TestSupport.texts(comment(asBob, 0).itemView).contains("ann says"));

        // Saving Ann as the user switches the signed-in account for the screens opened next.
        MApplication.saveUser(ann.toJavaObject(UserEntity.class));
        DynamicDeatailActivity asAnn = openFirst();
        View delete = asAnn.findViewById(R.id.tvDel);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The moment is deleted on this tap with no confirmation dialog, and the screen finishes
        // afterwards.
        delete.performClick();
        TestSupport.waitUntil(asAnn::isFinishing);
        assertNull(backend.moments.find(code));
    }

    @Test
    public void anEmptyCommentIsRefusedAndTheAvatarAndImageOpenTheirScreens() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        // The image is stored in the backend, and the returned path is what the moment refers to.
        String photo = backend.keepImage("aGVsbG8=");
        Map<String, String> form = new HashMap<>();
        form.put("usercode", me.getString("usercode"));
        form.put("token", me.getString("token"));
        form.put("content", "with a photo");
        // resourceType "1" marks a moment with photos, listed in resourcePathStr.
        form.put("resourceType", "1");
        form.put("resourcePathStr", photo);
        backend.routes.get("usermoments/createmoments").apply(form);

        DynamicDeatailActivity detail = openFirst();
        // Text of only spaces counts as empty, so it is refused with a toast and no request is
        // made.
        send(detail, "   ");
        assertEquals("请简单说几句", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSent("usermoments/makecomment"));

        detail.findViewById(R.id.ivHead).performClick();
        Intent artist = TestSupport.nextStarted(detail);
        assertEquals("com.telnetra.announce.mine.ArtistDetailActivity", artist.getComponent().getClassName());
        // The avatar opens the author's artist page, keyed by the "tgId" extra.
        assertEquals(me.getString("usercode"), artist.getStringExtra("tgId"));

        detail.findViewById(R.id.img).performClick();
        Intent viewer = TestSupport.nextStarted(detail);
        assertNotNull(viewer);
        assertEquals("com.telnetra.announce.activity.ShowPhotoActivity", viewer.getComponent().getClassName());
        // The image tap passes the moment's photo paths to the viewer as the "imgs" list.
        assertEquals(List.of(photo), viewer.getStringArrayListExtra("imgs"));
    }
}
