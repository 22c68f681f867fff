/*
 * Drives the settings screen through password change, feedback with a photo, and log-out, each
 * starting from a signed-in user whose profile is saved. Every test first calls settings(), which
 * creates the test backend and stores it in a field for the later assertions. The screens a tap
 * opens are built from the intent the previous screen started, so each test follows the same path
 * of activities a user would.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.backend;
import static testing.TestSupport.nextStarted;
import static testing.TestSupport.signedIn;
import static testing.TestSupport.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.MainActivity;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.loginreg.LoginActivity_v2;
import com.telnetra.announce.loginreg.LoginActivity_v2Test;
import com.telnetra.announce.loginreg.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Settings (jump 22): change the password, send feedback with a photo, log out. */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

    /**
     * Set only by settings(), so a test reads it only after that call.
     */
    private Backend backend;

    /** Settings of a signed-in user (password "secret1") whose profile is saved. */
    private MySettingActivity settings() {
        // A fresh backend per call keeps the tests from sharing accounts or stored feedback.
        backend = backend();
        JSONObject user = signedIn(backend, "13800000041", "Lin");
        // Also saves the profile, because the log-out test checks that this saved profile is
        // cleared.
        UserInfoPrefs.saveUserInfo(user.toJavaObject(UserInfo.class));
        return Robolectric.buildActivity(MySettingActivity.class).setup().get();
    }

    private static void choose(int item) {
        // Picks an item of the latest list dialog by performing a click on a view built for that
        // position, then idles the main looper so the choice reaches the screen before the next
        // step.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void changedPasswordLogsInAndAWrongOldOneIsRefused() {
        MySettingActivity settings = settings();
        settings.findViewById(R.id.llytAlterPassword).performClick();
        // The password screen is built from the intent the settings tap started.
        MySetAlterPassActivity alter = Robolectric.buildActivity(MySetAlterPassActivity.class, nextStarted(settings)).setup().get();
        alter.etNewPassword.setText("newpass9");
        alter.etPasswordSure.setText("newpass9");

        alter.etOldPassword.setText("wrongold");
        alter.findViewById(R.id.btnSubmit).performClick();
        // The wrong old password is refused with an error toast, and the screen stays open.
        waitUntil(() -> ShadowToast.showedToast("原密码错误"));

        // Idled so the refused attempt has fully finished before the second submit.
        ShadowLooper.idleMainLooper();
        alter.etOldPassword.setText("secret1");
        alter.findViewById(R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since it cannot assign a
        // local variable.
        waitUntil(() -> (next[0] = nextStarted(alter)) != null);
        assertEquals(LoginActivity_v2.class.getName(), next[0].getComponent().getClassName());
        // Logging in with the new password reaches the main screen, showing that the change took
        // effect on the backend.
        assertEquals(MainActivity.class.getName(),
                LoginActivity_v2Test.logIn("13800000041", "newpass9").getComponent().getClassName());
    }

    @Test
    public void feedbackWithAPhotoIsKept() throws Exception {
        MySettingActivity settings = settings();
        settings.findViewById(R.id.llytFeedback).performClick();
        MySetFeedbackActivity feedback = Robolectric.buildActivity(MySetFeedbackActivity.class, nextStarted(settings)).setup().get();
        // A small PNG is written to the cache folder so a real file path can come back from the
        // picker.
        File photo = new File(feedback.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        feedback.mgvAddphoto.performItemClick(null, 0, 0); // the "add photo" tile
        // Item 1 of the source dialog is the gallery, which starts a picker for a result.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // gallery
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        // The picker's result is fed back with the chosen path in the list extra "select_result".
        Shadows.shadowOf(feedback).receiveResult(Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        feedback.findViewById(R.id.llytSelQuestion).performClick();
        // The first item of the question type list, which the backend stores as the type name
        // checked below.
        choose(0);
        feedback.findViewById(R.id.llytContans).performClick();
        // The first item of the contact type list.
        choose(0);
        feedback.etQuesDetail.setText("列表打不开");
        feedback.etNumber.setText("13800000041");
        feedback.btnSubmit.performClick();

        waitUntil(feedback::isFinishing);
        // The first stored suggestion is the one sent by this submit.
        Map<String, String> sent = backend.accounts.suggestions.get(0);
        assertEquals("功能异常", sent.get("type_name"));
        assertEquals("列表打不开", sent.get("detail"));
        assertEquals("手机", sent.get("contact_type"));
        // Stripping the upload host prefix from the photo URL gives the key under which the
        // uploaded file is stored.
        assertTrue(backend.files.containsKey(sent.get("photo_url").replace("https://upload.example/", "")));
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        MySettingActivity settings = settings();
        // A main screen is built so the check below can see that logging out finishes it as well.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings.findViewById(R.id.llytBindWX).performClick(); // WeChat is not installed: nothing happens
        // The bind button ends up disabled after the tap.
        assertFalse(settings.llytBindWX.isEnabled());

        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.btnExit).performClick();

        // Log-out starts the login screen and finishes both the settings and the main screen.
        assertEquals(LoginActivity_v2.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // The stored token is read back as empty and the saved profile is gone.
        assertEquals("", MApplication.userPrefs.getString("token", ""));
        assertNull(UserInfoPrefs.getUserInfo());
    }
}
