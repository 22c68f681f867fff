/*
 * Tests the album screens with the Backend object as server, along three paths. Photos picked on
 * the upload screen are uploaded and then listed in the album. Photos tapped in the album become
 * the user's carousel in tap order. Another user's album hides the add button and opens the tapped
 * photo in the viewer. The helpers write small PNG files, fill an album through the backend's
 * add-photo route, and lay a RecyclerView out so its cells exist.
 */
package com.telnetra.announce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.TestSupport;

/** Photos uploaded to the album, carousel photos chosen from it, a host's album viewed. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {

    /**
     * Writes a 40 by 30 PNG into the app's cache directory and returns its path, so the picker
     * result can name real files.
     */
    private static String photoFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Adds photos to the user's album as the upload screen does. */
    private static List<JSONObject> album(Backend backend, JSONObject user, String urls) {
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        form.put("photo_url", urls);
        // Calls the backend's route handler directly with the form the upload screen sends;
        // photo_url holds a comma-separated list of addresses.
        backend.routes.get("home/user/addphoto").apply(form);
        return backend.hosts.albums.get(user.getString("usercode"));
    }

    private static View cell(RecyclerView grid, int position) {
        // A RecyclerView creates view holders only once laid out, so the grid is measured and laid
        // out at 1080 by 1920 before the holder is looked up; without that the lookup returns
        // null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedPhotosAreUploadedIntoTheAlbumThatThenShowsThem() throws Exception {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyAlbumActivity albumScreen = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        albumScreen.findViewById(R.id.ivAddPhoto).performClick();
        MyAddAlbumActivity upload = Robolectric.buildActivity(MyAddAlbumActivity.class, TestSupport.nextStarted(albumScreen)).setup().get();

        GridView grid = (GridView) upload.findViewById(R.id.mgv_addphoto);
        // The last cell is the add cell; clicking it opens a choice dialog, and item 1 of that
        // dialog starts the picker for a result.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity shadow = Shadows.shadowOf(upload);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>(List.of(photoFile("a.png"), photoFile("b.png")));
        // The picker's reply carries the two file paths under select_result, so the grid counts
        // the two photos plus the add cell, 3 in all.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(3, grid.getAdapter().getCount());

        upload.findViewById(R.id.tvRight).performClick();
        TestSupport.waitUntil(upload::isFinishing);
        List<JSONObject> photos = backend.hosts.albums.get(me.getString("usercode"));
        assertEquals(2, photos.size());
        // The stored photo address, stripped of its upload prefix, must be a key of the backend's
        // files, which shows the file itself was uploaded.
        assertTrue(backend.files.containsKey(photos.get(0).getString("photo_url").replace("https://upload.example/", "")));
        RecyclerView shown = (RecyclerView) albumScreen.findViewById(R.id.id_recyclerview);
        // The album screen that started the upload refreshes by itself; the test waits until its
        // grid lists both photos.
        TestSupport.waitUntil(() -> shown.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theChosenPhotosBecomeTheCarousel() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        List<JSONObject> photos = album(backend, me, "https://upload.example/img/1.jpg,https://upload.example/img/2.jpg,https://upload.example/img/3.jpg");
        MyAlbumActivity screen = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.id_recyclerview);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 3);

        // Taps go 2, 0, 1, 1. The second tap on cell 1 deselects it, so only photos 2 and 0 stay
        // chosen, in that order.
        cell(grid, 2).performClick();
        cell(grid, 0).performClick();
        cell(grid, 1).performClick();
        cell(grid, 1).performClick();
        screen.findViewById(R.id.tvRight).performClick();
        // The success toast shows the save came back, after which the backend holds the ids of
        // photos 2 and 0 in tap order.
        TestSupport.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(photos.get(2).getString("id"), photos.get(0).getString("id")), backend.hosts.sliders.get(me.getString("usercode")));
    }

    @Test
    public void aHostsAlbumOpensTheTappedPhotoInTheViewer() {
        Backend backend = TestSupport.backend();
        // The album belongs to another registered user; the signed-in user only views it, passing
        // the owner's usercode as the id extra.
        JSONObject host = TestSupport.registered(backend, "13800000002", "secret1", "麦主");
        album(backend, host, "https://upload.example/img/1.jpg,https://upload.example/img/2.jpg");
        TestSupport.signedIn(backend, "13800000001", "小麦");

        MyMaiAlbumActivity screen = Robolectric.buildActivity(MyMaiAlbumActivity.class,
                new Intent().putExtra("id", host.getString("usercode"))).setup().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.id_recyclerview);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Viewing someone else's album hides the add button.
        assertEquals(View.GONE, screen.findViewById(R.id.ivAddPhoto).getVisibility());
        cell(grid, 1).performClick();
        Intent viewer = TestSupport.nextStarted(screen);
        assertEquals(ShowPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets every photo address of the album plus the tapped index, 1 here.
        assertEquals(List.of("https://upload.example/img/1.jpg", "https://upload.example/img/2.jpg"), viewer.getStringArrayListExtra("imgs"));
        assertEquals(1, viewer.getIntExtra("index", -1));
    }
}
