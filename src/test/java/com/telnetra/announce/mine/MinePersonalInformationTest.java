/*
 * Tests the profile form against the test Backend. Each test signs a user in, stores the profile
 * in UserInfoPrefs and builds MinePersonalInformation. It then edits fields or adds photos through
 * the grid's add tile and taps tvRight to save. The checks read the Backend's user JSON and the
 * prefs. The helpers keep one order of steps: tap, let the main looper run, answer the dialog,
 * then feed a result to the intent the form started.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.R;
import com.telnetra.announce.addr.HomeCityActivity;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.loginreg.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import testing.TestSupport;

/** The profile form (opened from the mine tab): each field, the city picker and the photos reach the stand-in and come back. */
@RunWith(RobolectricTestRunner.class)
public class MinePersonalInformationTest {

    /**
     * Signs in through TestSupport and also saves the returned JSON as a UserInfo, so the prefs
     * and the Backend start with the same profile.
     */
    static JSONObject signedInWithProfile(Backend backend, String phone, String nickname) {
        JSONObject me = TestSupport.signedIn(backend, phone, nickname);
        UserInfoPrefs.saveUserInfo(me.toJavaObject(UserInfo.class));
        return me;
    }

    /** A tap, then the main looper runs, as between two taps of a user (ButterKnife ignores a second tap until then). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes an 8x8 PNG to a temp file, so the album result names a real, readable image;
     * try-with-resources closes the stream before the path is returned.
     */
    static File photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The add tile of the photo grid, 从相册选择, and the album hands back one new photo. */
    static void pickFromAlbum(MinePersonalInformation form) throws Exception {
        TRecyclerView grid = (TRecyclerView) form.findViewById(R.id.grid);
        // Adapter position 0 of the grid is the add tile; item 1 of the dialog it opens is 从相册选择.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo().getPath());
        // The album answers with a select_result string list holding one path.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    @Test
    public void editedProfileIsKeptAndShownOnTheMineTab() throws Exception {
        Backend backend = TestSupport.backend();
        JSONObject me = signedInWithProfile(backend, "13800000001", "Ann");
        // Overwrites the prefs with a birthday value, so the final check proves that saving keeps
        // a field the form never edits.
        UserInfoPrefs.saveUserInfo(me.fluentPut("birthday", "631152000").toJavaObject(UserInfo.class));
        // Camera and storage are granted up front, so the photo taps go straight to the dialog
        // with no permission request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        MinePersonalInformation form = Robolectric.buildActivity(MinePersonalInformation.class).setup().get();
        assertEquals("Ann", ((EditText) form.findViewById(R.id.tv_type_content)).getText().toString());

        ((EditText) form.findViewById(R.id.tv_type_content)).setText("Annie");
        ((EditText) form.findViewById(R.id.et_intro)).setText("sings");
        click(form.findViewById(R.id.tv_city_content));
        Intent pick = TestSupport.nextStarted(form);
        // The city picker is started with type 3; the test builds HomeCityActivity from that same
        // intent, since Robolectric doesn't launch started activities by itself.
        assertEquals("3", pick.getStringExtra("type"));
        HomeCityActivity cities = Robolectric.buildActivity(HomeCityActivity.class, pick).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.mlistView);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The 深圳 row is found by scanning, because its position depends on the loaded list;
        // performItemClick gets a null view, so the picker's handler must work from the position
        // alone.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (TestSupport.texts(list.getAdapter().getView(i, null, list)).contains("深圳")) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        assertEquals("深圳市", ((TextView) form.findViewById(R.id.tv_city_content)).getText().toString());

        pickFromAlbum(form);

        click(form.findViewById(R.id.tvRight));
        // Saving runs asynchronously, so the test waits for the form to finish instead of checking
        // right after the tap.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("Annie", me.getString("nickname"));
        assertEquals("sings", me.getString("intro"));
        assertEquals("440300", me.getString("cityCode"));
        assertEquals("631152000", me.getString("birthday"));
        assertTrue(me.getString("imgPathStr").startsWith("https://upload.example/img/"));
        // One album photo must give exactly one uploaded file; a second file would mean the upload
        // ran twice.
        assertEquals(1, backend.files.size());
        assertEquals("Annie", UserInfoPrefs.getUserInfo().getNickname());
        assertEquals("深圳市", UserInfoPrefs.getUserInfo().getCityName());
    }

    @Test
    public void aPhotoFromTheCameraIsKept() {
        Backend backend = TestSupport.backend();
        JSONObject me = signedInWithProfile(backend, "13800000001", "Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MinePersonalInformation form = Robolectric.buildActivity(MinePersonalInformation.class).setup().get();
        TRecyclerView grid = (TRecyclerView) form.findViewById(R.id.grid);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera answers OK with no data intent; imgPathStr below then shows that the photo
        // file the form chose was uploaded.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        click(form.findViewById(R.id.tvRight));
        TestSupport.waitUntil(form::isFinishing);
        assertTrue(me.getString("imgPathStr").startsWith("https://upload.example/img/"));
    }

    @Test
    public void aPhotoThatFailsToUploadEndsTheSaveAndSaysSo() throws Exception {
        Backend backend = TestSupport.backend();
        JSONObject me = signedInWithProfile(backend, "13800000001", "Ann");
        // Removing the upload route makes each image upload fail, so the save must stop before the
        // profile is sent: the dialog closes, the form stays open and imgPathStr stays unset.
        backend.routes.remove("public/uploadimg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MinePersonalInformation form = Robolectric.buildActivity(MinePersonalInformation.class).setup().get();
        pickFromAlbum(form);

        click(form.findViewById(R.id.tvRight));
        TestSupport.waitUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        assertEquals(null, me.getString("imgPathStr"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        Backend backend = TestSupport.backend();
        JSONObject me = signedInWithProfile(backend, "13800000001", "Ann");
        MinePersonalInformation form = Robolectric.buildActivity(MinePersonalInformation.class).setup().get();
        ((EditText) form.findViewById(R.id.tv_type_content)).setText("");
        click(form.findViewById(R.id.tvRight));
        // The save still sends updateuserinfo, but the Backend keeps Ann as the nickname.
        TestSupport.waitUntil(() -> backend.lastSent("userinfo/updateuserinfo") != null);
        TestSupport.waitUntil(() -> true);
        assertEquals("Ann", me.getString("nickname"));
        // tvRight stays visible and the form stays open, so the user can correct the nickname and
        // save again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvRight).getVisibility());
        assertTrue(!form.isFinishing());
    }
}
