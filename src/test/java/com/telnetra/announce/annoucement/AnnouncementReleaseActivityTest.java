/*
 * Robolectric tests of AnnouncementReleaseActivity. Text fields are set directly, while service
 * type, dates, place and sex are picked by tapping a row. Each picker is built from the intent the
 * screen started and its list is clicked, and the picked value then shows on the release screen.
 * After submit, the first test checks the notice the backend stored and the row
 * AnnoucementActivity shows for it. The second test submits an incomplete form and checks the
 * message for the first empty field and that no create request was sent.
 */
package com.telnetra.announce.annoucement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.SelecrSexActivity;
import com.telnetra.announce.activity.SelectAreaActivity;
import com.telnetra.announce.activity.SelectProvinceActivity;
import com.telnetra.announce.activity.SelectServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestSupport;

/** The older publishing screen: the signed-in user publishes; service type, times, province-city-district and sex come from their pickers. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementReleaseActivityTest {

    /** Starts the picker the screen asked for and waits for its list. */
    static <T extends Activity> ListView picker(Intent asked, Class<T> type, int rows) {
        // The started intent must name the expected picker class before the picker is built; its
        // lvList rows load after setup, so the helper waits for the given count.
        assertEquals(type.getName(), asked.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, asked).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.lvList);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theNoticeFromThePickersIsPublishedAndListed() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.signedIn(backend, "13800000001", "Boss");
        AnnouncementReleaseActivity release = Robolectric.buildActivity(AnnouncementReleaseActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.etTitle)).setText("Dance night");
        ShareAnnouncementActivityTest.tap(release, R.id.llytSelService);
        Intent asked = TestSupport.nextStarted(release);
        // The service picker is started with type "2", and row 1 of its 10 rows is 演员.
        assertEquals("2", asked.getStringExtra("type"));
        picker(asked, SelectServiceActivity.class, 10).performItemClick(null, 1, 0);
        assertEquals("演员", text(release, R.id.tvService));
        ShareAnnouncementActivityTest.tap(release, R.id.llytSelStarDate);
        // Each date row opens a dialog that ShareAnnouncementActivityTest.confirm accepts as it
        // stands.
        ShareAnnouncementActivityTest.confirm();
        ShareAnnouncementActivityTest.tap(release, R.id.llytSelEndDate);
        ShareAnnouncementActivityTest.confirm();

        ShareAnnouncementActivityTest.tap(release, R.id.llytSelCity);
        // Province and city share one SelectProvinceActivity list: picking 广东省 reloads it with 2
        // cities, and picking 广州市 starts SelectAreaActivity with 3 districts.
        ListView places = picker(TestSupport.nextStarted(release), SelectProvinceActivity.class, 4);
        places.performItemClick(null, 0, 0); // 广东省
        TestSupport.waitUntil(() -> places.getAdapter().getCount() == 2);
        places.performItemClick(null, 0, 0); // 广州市
        picker(TestSupport.nextStarted(release), SelectAreaActivity.class, 3).performItemClick(null, 0, 0);
        // The three picks are joined with no separator into one text.
        assertEquals("广东省广州市天河区", text(release, R.id.tvCity));
        ((EditText) release.findViewById(R.id.etAddress)).setText("Tianhe Road 1");

        ShareAnnouncementActivityTest.tap(release, R.id.llytSelSex);
        // The sex picker is its own activity; tapping tvNv shows 女 here, which is stored as sex 0.
        SelecrSexActivity sexes = Robolectric.buildActivity(SelecrSexActivity.class, TestSupport.nextStarted(release)).setup().get();
        ShareAnnouncementActivityTest.tap(sexes, R.id.tvNv);
        assertEquals("女", text(release, R.id.tvSex));
        ((EditText) release.findViewById(R.id.etYusuan)).setText("800");
        ((EditText) release.findViewById(R.id.tvActivityDetail)).setText("Two dancers");

        ShareAnnouncementActivityTest.tap(release, R.id.btnSubmit);
        // On success the screen finishes and toasts 发布成功; the stored notice keeps only the city
        // name as workplaceName, and its intro is the detail text plus an appended line.
        TestSupport.waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject notice = backend.notices.notices.get(0);
        assertEquals("演员", notice.getString("artistTypeName"));
        assertEquals("广州市", notice.getString("workplaceName"));
        assertEquals("0", notice.getString("sex"));
        assertEquals("Two dancers\n报销车费。", notice.getString("intro"));
        assertEquals(boss.getString("usercode"), notice.getString("creatorUsercode"));

        // A list screen opened afterwards shows the new notice with the budget 800 as ¥ 800.00.
        AnnoucementActivity notices = Robolectric.buildActivity(AnnoucementActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) notices.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list).containsAll(java.util.List.of("Boss", "Dance night", "女（1名）", "¥ 800.00")));
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedWithItsMessage() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Boss");
        AnnouncementReleaseActivity release = Robolectric.buildActivity(AnnouncementReleaseActivity.class).setup().get();
        // Empty fields are checked in form order, and the first one stops the submit: first the
        // title message, then, once a title is set, the service-type message.
        ShareAnnouncementActivityTest.tap(release, R.id.btnSubmit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.etTitle)).setText("Dance night");
        ShareAnnouncementActivityTest.tap(release, R.id.btnSubmit);
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the create request.
        assertNull(backend.lastSent("home/notice/createnotice"));
    }
}
