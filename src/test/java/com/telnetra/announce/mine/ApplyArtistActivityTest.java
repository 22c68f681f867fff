/*
 * Runs the artist-application form end to end on Robolectric against the test Backend. A user is
 * signed in, camera and storage permissions are granted, and the test waits for the type-list
 * request. It then presses apply once per missing field and checks each refusal toast in order:
 * type, then intro, then photo. Once a type, intro, price and one picked photo are set, the form
 * finishes. The Backend then holds exactly one application with the user's code, the chosen type,
 * price "500", an image path under the upload host and state 0.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testing.TestSupport;

/** Applying as an artist: type from the stand-in's list, intro, price, photos; an empty field is refused. */
@RunWith(RobolectricTestRunner.class)
public class ApplyArtistActivityTest {

    @Test
    public void anApplicationIsKeptAndAnEmptyFieldRefused() throws Exception {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        // Both permissions are granted before the activity is built, so the photo flow later in
        // the test runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ApplyArtistActivity form = Robolectric.buildActivity(ApplyArtistActivity.class).setup().get();
        // The type picker opened below depends on this request having been sent. The wait on a
        // condition that is already true gives waitUntil one more pass before any click.
        TestSupport.waitUntil(() -> backend.lastSent("artist/getartisttype") != null);
        TestSupport.waitUntil(() -> true);

        // With every field empty, the first check reached is the artist type, so the type prompt
        // is the first toast.
        MinePersonalInformationTest.click(form.findViewById(R.id.btn_apply_artist));
        assertEquals("请选择职业类型", ShadowToast.getTextOfLatestToast());

        MinePersonalInformationTest.click(form.findViewById(R.id.tv_artist_type_content));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Pressing finish without moving the picker accepts its first entry, which the next
        // assertion expects to be the singer type.
        MinePersonalInformationTest.click(picker.findViewById(R.id.tv_finish));
        assertEquals("歌手", ((TextView) form.findViewById(R.id.tv_artist_type_content)).getText().toString());
        MinePersonalInformationTest.click(form.findViewById(R.id.btn_apply_artist));
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_artist_introduce)).setText("唱歌十年");
        ((EditText) form.findViewById(R.id.et_budget)).setText("500");
        // Intro and price are filled together, and the next refusal is about the photo, so neither
        // text field is refused here.
        MinePersonalInformationTest.click(form.findViewById(R.id.btn_apply_artist));
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = (RecyclerView) form.findViewById(R.id.grid);
        // The first grid cell opens a choice dialog. Its item 1 starts an activity for result, and
        // that activity's intent is captured as the album request.
        MinePersonalInformationTest.click(grid.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(MinePersonalInformationTest.photo().getPath());
        // The picked path is returned under "select_result" with RESULT_OK, as if the album screen
        // had replied.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        MinePersonalInformationTest.click(form.findViewById(R.id.btn_apply_artist));
        // Finishing is the success signal, and the stored application is read only after it.
        TestSupport.waitUntil(form::isFinishing);

        assertEquals(1, backend.mine.applications.size());
        JSONObject kept = backend.mine.applications.get(0);
        assertEquals(me.getString("usercode"), kept.getString("usercode"));
        assertEquals("歌手", kept.getString("artistTypeName"));
        assertEquals("500", kept.getString("price"));
        assertTrue(kept.getString("imgPath").startsWith("https://upload.example/img/"));
        assertEquals(0, kept.getIntValue("state"));
    }
}
