/*
 * Robolectric tests of AnnouncementDetailActivity, plus helpers the other notice tests share.
 * publish sends a notice straight to the backend's notice/createnotice route, signedInAs saves a
 * profile with an artist type, and open builds the detail screen for a notice code and waits until
 * its title is filled. Each test publishes as one user and opens the detail as another user or as
 * the owner. It then checks the sign-up button, the applicant count, where the screen navigates
 * and which requests were or were not sent.
 */
package com.telnetra.announce.annoucement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.Backend;
import backend.Notices;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.mine.ApplyArtistActivity;
import com.telnetra.announce.mine.ArtistListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import testing.TestSupport;

/** The notice detail: the notice and its applicants; an artist of its type signs up once; others go to apply; the owner opens the sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementDetailActivityTest {

    /** The user publishes a notice on the stand-in, as the publishing screen sends it; sex 0 female, 1 male, 2 any. */
    static String publish(Backend backend, JSONObject by, String title, int type, String city, String sex) {
        // The keys mirror the publishing form; startTime and deadline are seconds one day apart
        // (1900086400 - 1900000000 = 86400).
        Map<String, String> form = new HashMap<>();
        form.put("usercode", by.getString("usercode"));
        form.put("token", by.getString("token"));
        form.put("title", title);
        form.put("artistTypeId", String.valueOf(type));
        // The type name is looked up in Notices.TYPES by the same number, so type must be a valid
        // index of that array.
        form.put("artistTypeName", Notices.TYPES[type]);
        form.put("workplaceCode", city);
        form.put("startTime", "1900000000");
        form.put("deadline", "1900086400");
        form.put("durationDay", "2");
        form.put("intro", title + " intro");
        form.put("sex", sex);
        form.put("price", "300");
        form.put("personNum", "3");
        // The route is applied directly to the form map, and the new notice's code is read from
        // data.noticeCode of the JSON it returns.
        return ((JSONObject) backend.routes.get("notice/createnotice").apply(form)).getJSONObject("data").getString("noticeCode");
    }

    /** Signs the user in with the profile the app keeps (artist type, sex). */
    static void signedInAs(Backend backend, String phone, String nickname, String artistType) {
        // The artist type is added to the signed-in user's JSON and saved as the app's UserInfo,
        // where the detail screen reads it; tests pass an empty string for a user with no artist
        // type.
        JSONObject user = TestSupport.signedIn(backend, phone, nickname);
        user.put("artistTypeName", artistType);
        UserInfoPrefs.saveUserInfo(user.toJavaObject(UserInfo.class));
    }

    static AnnouncementDetailActivity open(String code) {
        Intent intent = new Intent().putExtra("id", code);
        AnnouncementDetailActivity detail = Robolectric.buildActivity(AnnouncementDetailActivity.class, intent).setup().get();
        // The title is filled only when the notice info arrives, so a non-empty title marks the
        // end of loading.
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        return detail;
    }

    @Test
    public void anArtistSignsUpOnceAndShowsAmongTheApplicants() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.registered(backend, "13800000001", "secret1", "Boss");
        String code = publish(backend, boss, "Stage play", 2, "440100", "2");
        signedInAs(backend, "13800000002", "Ada", "模特,演员");

        AnnouncementDetailActivity detail = open(code);
        // This second screen loads before the sign-up, so its button is still enabled and is used
        // below to send a duplicate sign-up.
        AnnouncementDetailActivity second = open(code);
        // Type 2 shows as 演员, which is among the user's types, and sex 2 shows as 不限; the
        // headcount is 3 and no one has signed up yet.
        assertTrue(TestSupport.texts(detail.getWindow().getDecorView()).containsAll(
                java.util.List.of("Stage play", "演员", "广州市", "不限", "3", "Stage play intro", "已报名0人", "Boss", "300")));
        Button submit = (Button) detail.findViewById(R.id.btn_submit);
        submit.performClick();
        // A successful sign-up disables the button and relabels it, and the backend then holds
        // exactly one signer.
        TestSupport.waitUntil(() -> !submit.isEnabled());
        assertEquals("已报名", submit.getText().toString());
        assertEquals(1, backend.notices.find(code).getJSONArray("signers").size());

        // The screen opened before signing up sends again: the stand-in refuses, nothing changes.
        second.findViewById(R.id.btn_submit).performClick();
        // The refusal is shown as a toast carrying the reply's message; waiting for it ensures the
        // request has returned before the signer count is read.
        TestSupport.waitUntil(() -> "你已经报名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.notices.find(code).getJSONArray("signers").size());

        // A screen opened after the sign-up must show it from its first load: one applicant, a
        // disabled button and tv_sign_up visible.
        AnnouncementDetailActivity again = open(code);
        assertTrue(TestSupport.texts(again.getWindow().getDecorView()).contains("已报名1人"));
        assertFalse(again.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_sign_up).getVisibility());
    }

    @Test
    public void aUserWhoIsNoArtistIsSentToApplyAndNothingIsSent() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.registered(backend, "13800000001", "secret1", "Boss");
        String code = publish(backend, boss, "Stage play", 2, "440100", "2");
        // With an empty artist type, submit asks first in a DialogFragment tagged "confirm";
        // accepting starts ApplyArtistActivity, and notice/signnotice is never sent.
        signedInAs(backend, "13800000002", "Dan", "");

        AnnouncementDetailActivity detail = open(code);
        detail.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("confirm");
        TestSupport.waitUntil(() -> true); // the dialog takes its callback on the next turn
        ask.getView().findViewById(R.id.btn_true).performClick();
        Intent next = TestSupport.nextStarted(detail);
        assertEquals(ApplyArtistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, backend.lastSent("notice/signnotice"));
    }

    @Test
    public void aNoticeThatDidNotLoadIsNeitherSharedNorSignedUpFor() {
        Backend backend = TestSupport.backend();
        signedInAs(backend, "13800000002", "Ada", "演员");
        // No notice was published, so code "404" matches nothing and the info request ends in a
        // toast; the test waits for both the request and the toast.
        AnnouncementDetailActivity detail = Robolectric.buildActivity(AnnouncementDetailActivity.class, new Intent().putExtra("id", "404")).setup().get();
        TestSupport.waitUntil(() -> backend.lastSent("Notice/getNoticeInfo") != null && ShadowToast.getTextOfLatestToast() != null);
        // Share and submit are tapped on the unloaded screen; the test passes only if neither
        // throws and no sign-up request goes out.
        detail.findViewById(R.id.ivRight).performClick();
        detail.findViewById(R.id.btn_submit).performClick();
        assertNull(backend.lastSent("notice/signnotice"));
    }

    @Test
    public void theOwnerCannotSignUpAndOpensTheSignUpList() {
        Backend backend = TestSupport.backend();
        signedInAs(backend, "13800000001", "Boss", "");
        // The owner signs in first and then publishes with the account the backend stores for that
        // phone, so the notice's creator is the signed-in user.
        JSONObject boss = backend.accounts.users.get("13800000001");
        String code = publish(backend, boss, "Stage play", 2, "440100", "2");

        AnnouncementDetailActivity detail = open(code);
        // For the owner's own notice, the submit button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
        detail.findViewById(R.id.ivRight).performClick(); // share goes to the share stand-in
        // tv_sign_up opens ArtistListActivity with the notice code as "id" and the owner's code as
        // "uid".
        detail.findViewById(R.id.tv_sign_up).performClick();
        Intent next = TestSupport.nextStarted(detail);
        assertEquals(ArtistListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("id"));
        assertEquals(boss.getString("usercode"), next.getStringExtra("uid"));
    }
}
