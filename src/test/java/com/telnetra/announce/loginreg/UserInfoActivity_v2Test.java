/*
 * Walks the profile-completion screen for a user saved with necessaryInfoIsFill false. The avatar
 * tap first asks for permissions, then goes through the camera intent and the crop intent. Sex and
 * nickname are then set. The go-to-main tap must write all three to the Backend's user record,
 * mark the profile filled, and start MainActivity.
 */
package com.telnetra.announce.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.backend;
import static testing.TestSupport.nextStarted;
import static testing.TestSupport.registered;
import static testing.TestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.MainActivity;
import com.telnetra.announce.R;
import com.telnetra.announce.loginreg.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Completing the profile (jump 34) with a photographed and cropped avatar, sex and nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivity_v2Test {

    @Test
    public void avatarSexAndNicknameAreKeptThenTheMainScreenOpens() {
        Backend backend = backend();
        // The nickname is registered empty and necessaryInfoIsFill is forced to false before the
        // user is saved locally, so the screen starts with nothing filled and the final asserts
        // show only what it wrote.
        JSONObject user = registered(backend, "13800000031", "secret12", "");
        user.put("necessaryInfoIsFill", "false");
        MApplication.saveUser(user.toJavaObject(UserEntity.class));
        UserInfoActivity_v2 screen = Robolectric.buildActivity(UserInfoActivity_v2.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(screen);

        screen.findViewById(R.id.rl_avatar).performClick();
        // the camera and storage are asked for first; once allowed, the choice of photo opens
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        Shadows.shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant array is all zeros, which equals PackageManager.PERMISSION_GRANTED for every
        // permission asked; the shadow application is granted them too, so later permission checks
        // agree with this answer.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // the camera and the crop are other apps: they are handed content URIs, as Android 7 and later allow no file URI
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The camera answers OK with no intent, as a camera that wrote to EXTRA_OUTPUT does; the
        // next activity started for a result must then be the crop.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("content", crop.getData().getScheme());
        shadow.receiveResult(crop, Activity.RESULT_OK, cropped);

        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through
        screen.tv_sex.performClick();
        ListView sexes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the sex list must show 男 and be saved as sex 1, as the asserts below
        // check.
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
        assertEquals("男", screen.tv_sex.getText().toString());
        screen.et_username.setText("Lin");
        ShadowLooper.idleMainLooper();
        while (nextStarted(screen) != null) ; // the camera and the crop
        screen.findViewById(R.id.tv_goto_main).performClick();

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda can't
        // assign a local variable.
        waitUntil(() -> (next[0] = nextStarted(screen)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Lin", user.getString("nickname"));
        assertEquals("1", user.getString("sex"));
        assertEquals("true", user.getString("necessaryInfoIsFill"));
        // The avatar URL minus the upload host prefix must be a key in the Backend's stored files,
        // which shows the cropped bitmap was really uploaded.
        assertTrue(backend.files.containsKey(user.getString("avatar").replace("https://upload.example/", "")));
    }
}
