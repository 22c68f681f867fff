/*
 * Tests the moment-publishing screen. open builds it and grants the camera and storage permissions
 * the photo chooser needs. pick writes real PNG files to the cache and taps the grid's last tile,
 * the add tile. It then chooses item 1 in the chooser dialog and returns those paths as the
 * activity result under "select_result". On submit, each photo is uploaded to the backend and the
 * screen finishes, and the new moment heads the feed.
 */
package com.telnetra.announce.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import backend.Backend;
import backend.Moments;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import testing.TestSupport;

/** Publishing: text and up to nine photos, each uploaded, then the moment heads the feed. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsCreateActivityTest {

    static DynamicsCreateActivity open() {
        DynamicsCreateActivity screen = Robolectric.buildActivity(DynamicsCreateActivity.class).setup().get();
        // Permissions are granted before any pick, so tapping the add tile opens the chooser
        // instead of a permission request.
        Shadows.shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return screen;
    }

    static RecyclerView grid(DynamicsCreateActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.grid);
    }

    /** Taps the add tile, picks the gallery and comes back with these photo files. */
    static void pick(DynamicsCreateActivity screen, int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(screen.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a real 8 by 8 PNG, so code that decodes or uploads it gets valid
                // image bytes.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        RecyclerView grid = grid(screen);
        // The last tile is the add tile, so tapping it opens the chooser.
        int last = grid.getAdapter().getItemCount() - 1;
        TestSupport.waitUntil(() -> grid.findViewHolderForAdapterPosition(last) != null);
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The result answers the very intent the screen started for a result, so the screen's
        // result handling runs with these paths.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void uploadsEachPhotoAndTheMomentHeadsTheFeed() throws IOException {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        DynamicActivityTest.publish(backend, me, "older");
        DynamicsCreateActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_des)).setText("two photos");
        pick(screen, 2);
        // Two photos plus the add tile give 3 grid items.
        assertEquals(3, grid(screen).getAdapter().getItemCount());

        screen.findViewById(R.id.tvRight).performClick();
        // The screen finishes only after the moment is created, which happens after the uploads.
        TestSupport.waitUntil(screen::isFinishing);
        Moments.Moment m = backend.moments.moments.get(0);
        assertEquals("two photos", m.content);
        // resourcePathStr holds the uploaded URLs joined by commas, one per photo.
        String[] paths = m.resourcePathStr.split(",");
        assertEquals(2, paths.length);
        for (String path : paths) {
            // Removing the upload URL prefix leaves the key under which the backend stored the
            // file.
            assertTrue(backend.files.containsKey(path.replace("https://upload.example/", "")));
        }

        DynamicActivity feed = DynamicActivityTest.feed();
        // The earlier moment plus the new one; the new one is at row 0.
        assertEquals(2, DynamicActivityTest.list(feed).getAdapter().getItemCount());
        assertTrue(TestSupport.texts(DynamicActivityTest.row(feed, 0).itemView).contains("two photos"));
    }

    @Test
    public void emptyTextIsRefusedAndNinePhotosFillTheGrid() throws IOException {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Ann");
        DynamicsCreateActivity screen = open();
        // Submitting with no text is refused before any upload or request.
        screen.findViewById(R.id.tvRight).performClick();
        assertEquals("请简单说几句", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(backend.lastSent("usermoments/createmoments"));

        pick(screen, 9);
        RecyclerView grid = grid(screen);
        assertEquals(9, grid.getAdapter().getItemCount()); // no add tile past nine
    }
}
