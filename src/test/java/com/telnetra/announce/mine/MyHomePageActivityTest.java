/*
 * Covers three screens of the mine section against the test Backend. The first is a user's home
 * page with profile and moments. The second is the love screen, which pays through
 * MyWalletPayActivity and then ranks givers. The third is the video-link screen, which returns a
 * link, a cover and a file. Lists are read by asking the adapter for each row's view and
 * collecting its texts, so headers count as rows and nothing depends on layout.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import backend.Moments;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testing.TestSupport;

/** A user's home page, love given through the pay screen with its ranking, and a video link handed back. */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageActivityTest {

    private static ListView list(Activity screen) {
        // The PullToRefreshListView wraps the real ListView, whose adapter holds the rows.
        return ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView();
    }

    /** The texts of each row the list's adapter makes, headers included. */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new java.util.ArrayList<>();
        // getView with a null convertView builds a fresh view for each position, so the rows are
        // read without laying the list out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(TestSupport.texts(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    @Test
    public void aUsersHomeShowsTheProfileAndMoments() {
        Backend backend = TestSupport.backend();
        JSONObject bob = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        bob.fluentPut("job", "主持人").fluentPut("intro", "会说话");
        JSONObject ann = TestSupport.signedIn(backend, "13800000001", "Ann");
        // Ann's follow of Bob is written straight into the Backend, so his header must show 粉丝 1
        // and 关注 0.
        backend.hosts.followed(ann.getString("usercode")).add(bob.getString("usercode"));
        Moments.Moment moment = new Moments.Moment();
        moment.code = "m1";
        moment.usercode = bob.getString("usercode");
        moment.content = "今天主持了婚礼";
        // createTime is kept in seconds, so the millisecond clock is divided by 1000.
        moment.createTime = System.currentTimeMillis() / 1000;
        // Four comma-separated URLs make one moment with four photos.
        moment.resourcePathStr = "https://upload.example/img/1.jpg,https://upload.example/img/2.jpg,https://upload.example/img/3.jpg,https://upload.example/img/4.jpg";
        backend.moments.moments.add(moment);

        Intent intent = new Intent().putExtra("id", bob.getString("usercode"));
        MyHomePageActivity home = Robolectric.buildActivity(MyHomePageActivity.class, intent).setup().get();
        ListView list = list(home);
        // The moment row and the profile header come from asynchronous requests, so the test waits
        // until the rows contain both.
        TestSupport.waitUntil(() -> rows(list).stream().anyMatch(r -> r.contains("今天主持了婚礼"))
                && rows(list).stream().anyMatch(r -> r.containsAll(List.of("Bob", "男", "主持人", "会说话", "关注 0", "粉丝 1"))));

        // four photos fill the cells 1, 2, 4, 5: the fifth cell holds the fourth photo
        int at = rows(list).indexOf(rows(list).stream().filter(r -> r.contains("今天主持了婚礼")).findFirst().get());
        list.getAdapter().getView(at, null, list).findViewById(R.id.img5).performClick();
        // The viewer must start at index 3, the zero-based place of the fourth URL, so the cell
        // maps to photo order and not to cell order.
        assertEquals(3, TestSupport.nextStarted(home).getIntExtra("index", -1));
    }

    @Test
    public void loveIsPaidFromTheWalletAndRanked() {
        Backend backend = TestSupport.backend();
        JSONObject bob = TestSupport.signedIn(backend, "13800000002", "Bob");
        // Bob already holds 50 of love, so the ranking has two givers once Ann pays.
        backend.wallet.love.put(bob.getString("usercode"), 50.0);
        String ann = TestSupport.signedIn(backend, "13800000001", "Ann").getString("usercode");
        // Ann pays 80 out of 100, so her balance must end at 20.
        backend.wallet.balances.put(ann, 100.0);

        MyLoveActivity love = Robolectric.buildActivity(MyLoveActivity.class).setup().get();
        love.findViewById(R.id.btnPay).performClick();
        MyWalletPayActivity pay = Robolectric.buildActivity(MyWalletPayActivity.class, TestSupport.nextStarted(love)).setup().get();
        ((EditText) pay.findViewById(R.id.etPayPrice)).setText("80");
        pay.findViewById(R.id.cbAli).performClick();
        // The main looper runs between the two taps, because ButterKnife drops a second click in
        // the same turn of the loop.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitUntil(() -> "捐赠成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20.0, backend.wallet.balance(ann), 0);

        love.findViewById(R.id.tvRight).performClick();
        MyLoveListActivity ranking = Robolectric.buildActivity(MyLoveListActivity.class, TestSupport.nextStarted(love)).setup().get();
        ListView list = list(ranking);
        // One row shows Ann with 第1名 as the top giver. The list rows hold each giver and amount,
        // and Ann's plain row must sit directly before Bob's, since 80 outranks 50.
        TestSupport.waitUntil(() -> rows(list).contains(List.of("Ann", "第1名", "80.00")) && rows(list).contains(List.of("Bob", "50.00")));
        assertEquals(List.of("Ann", "80.00"), rows(list).get(rows(list).indexOf(List.of("Bob", "50.00")) - 1));
    }

    @Test
    public void aVideoLinkIsHandedBackAndAnEmptyOneIsNot() {
        ActivityController<UploadVideoByUrlActivity> controller = Robolectric.buildActivity(UploadVideoByUrlActivity.class).setup();
        UploadVideoByUrlActivity upload = controller.get();
        // With no link typed, the screen only shows a toast and stays open.
        upload.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入链接", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());

        // the cover: picked from the gallery, then cropped
        shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.findViewById(R.id.iv_video).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The gallery answers with a file URI. The crop must get a content URI under the app's
        // FileProvider authority; the expected value keeps the file's path after the root segment.
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/cover.jpg")));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals("content://com.telnetra.announce.fileprovider/root/sdcard/cover.jpg", crop.getData().toString());
        Bitmap cover = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cover));

        ((EditText) upload.findViewById(R.id.et_link)).setText(" https://v.example/1.mp4 ");
        upload.findViewById(R.id.tvRight).performClick();
        // The link comes back trimmed of its spaces, the cover is the crop's bitmap, and url names
        // a file that exists, so the cover was written to disk before the screen finished.
        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        Intent result = shadowOf(upload).getResultIntent();
        assertEquals("https://v.example/1.mp4", result.getStringExtra("link"));
        assertEquals(cover, result.getParcelableExtra("img"));
        assertTrue(new java.io.File(result.getStringExtra("url")).isFile());
    }
}
