/*
 * Runs the friend flow between two users on one test backend, switching the signed-in user by
 * saving a user straight into the application. The user's QR code is rendered by the code screen
 * and read back with ZXing, the other user scans that text through the capture screen to send a
 * request, and the first user agrees or refuses on the requests screen. Friendships are checked in
 * the backend's friends map, and deletion goes through a long press and a confirm dialog on the
 * friends list.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import testing.TestSupport;

/** Friends: the user's QR code from the scan screen, a scanned code asks for a friend, requests are agreed or refused, a friend is deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsActivityTest {

    private static void signIn(JSONObject user) {
        // Replaces the signed-in user without the login screen, so the next screen built acts as
        // this user.
        MApplication.saveUser(user.toJavaObject(UserEntity.class));
    }

    /** Scans the user's code as the scan screen does: the host's camera opens, then the decoded text arrives. */
    private static CaptureActivity scan(String code) {
        // Each call builds a new capture screen, so two scans in a row are two separate requests.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview);
        // The preview surface callback is invoked by hand to open the camera, and the decoded text
        // is then handed in as a QR result, skipping real image decoding.
        capture.surfaceCreated(preview.getHolder());
        assertTrue(capture.getCameraManager().isOpen());
        capture.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), new Bundle());
        return capture;
    }

    private static ListView requests() {
        MyFriendApplyActivity screen = Robolectric.buildActivity(MyFriendApplyActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView();
        // The wrapped list also counts the pull-to-refresh header and footer, so a count above 2
        // means at least one request row has loaded.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        return list;
    }

    @Test
    public void aScannedCodeBecomesAFriendWhoCanBeDeleted() throws Exception {
        Backend backend = TestSupport.backend();
        JSONObject bob = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        JSONObject ann = TestSupport.signedIn(backend, "13800000001", "Ann");
        String annId = ann.getString("usercode");

        CaptureActivity mine = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        mine.findViewById(R.id.tvMyCode).performClick();
        Intent shown = TestSupport.nextStarted(mine);
        assertEquals(MyCodeActivity.class.getName(), shown.getComponent().getClassName());
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class, shown).setup().get();
        // Idling the main looper lets the code screen finish drawing its QR bitmap before the
        // pixels are read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.ivMyCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The QR code carries the user's usercode unchanged, which is what the scan below sends.
        assertEquals(annId, read);

        signIn(bob);
        CaptureActivity capture = scan(read);
        // The capture screen finishes itself once the request has been sent.
        TestSupport.waitUntil(capture::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());

        signIn(ann);
        ListView list = requests();
        // Position 1 is the first request row, just after the header.
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(TestSupport.texts(row).contains("Bob"));
        row.findViewById(R.id.tvAgree).performClick();
        TestSupport.waitUntil(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> TestSupport.texts(list.getAdapter().getView(1, null, list)).contains("已同意"));
        // After agreeing, the requester's friend set in the backend holds the accepter.
        assertTrue(backend.wallet.friends.get(bob.getString("usercode")).contains(ann.getString("usercode")));

        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        ListView names = (ListView) friends.findViewById(R.id.mlistView);
        TestSupport.waitUntil(() -> names.getAdapter() != null && names.getAdapter().getCount() == 1);
        assertTrue(TestSupport.texts(names.getAdapter().getView(0, null, names)).contains("Bob"));
        // The long-press listener is called directly for row 0, and its confirm dialog deletes the
        // friend.
        names.getOnItemLongClickListener().onItemLongClick(names, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> names.getAdapter().getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After deleting, the requester's friend set is empty.
        assertTrue(backend.wallet.friends.get(bob.getString("usercode")).isEmpty());
    }

    @Test
    public void aRequestCanBeRefusedAndAFriendIsNotAskedTwice() {
        Backend backend = TestSupport.backend();
        JSONObject bob = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        JSONObject ann = TestSupport.signedIn(backend, "13800000001", "Ann");

        signIn(bob);
        TestSupport.waitUntil(scan(ann.getString("usercode"))::isFinishing);
        // A second scan of the same code sends no new request and shows the already-sent toast
        // instead.
        TestSupport.waitUntil(scan(ann.getString("usercode"))::isFinishing);
        assertEquals("已发送过好友申请", ShadowToast.getTextOfLatestToast());

        signIn(ann);
        ListView list = requests();
        list.getAdapter().getView(1, null, list).findViewById(R.id.tvRefuse).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(list.getAdapter().getView(1, null, list)).contains("已拒绝"));
        Set<String> annFriends = backend.wallet.friends.get(ann.getString("usercode"));
        // The refuser may have no friend set at all, so a missing entry counts the same as an
        // empty one.
        assertTrue(annFriends == null || annFriends.isEmpty());
    }
}
