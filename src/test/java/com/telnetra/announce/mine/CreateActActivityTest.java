/*
 * Creates an activity through the form, checks the stored record, then opens its detail page from
 * that record. The start time typed as "yyyy-MM-dd HH:mm" must be stored as epoch seconds in the
 * default time zone. With two sign-ups, the game button refuses to start; after a third, it
 * launches the game library's main activity with all three members as a JSON list. A time that
 * does not parse gets a failure toast, the form stays open and nothing is stored.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renrerel.eha.ehargamelibrary.entity.GroupMemberDo;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.ActivityListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

import testing.TestSupport;

/** An activity is created with its time; with three sign-ups its page opens the lottery game. */
@RunWith(RobolectricTestRunner.class)
public class CreateActActivityTest {

    /**
     * Fills the three fields and submits, returning without waiting for the reply.
     */
    private static CreateActActivity create(String title, String place, String time) {
        CreateActActivity screen = Robolectric.buildActivity(CreateActActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.tv_title_content)).setText(title);
        ((EditText) screen.findViewById(R.id.tv_place_content)).setText(place);
        ((EditText) screen.findViewById(R.id.tv_time_content)).setText(time);
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    /**
     * Builds the bean the detail page reads, with the sign count taken from the stored signList
     * size. It waits until the page has requested the sign list for this activity code, then runs
     * pending main-looper tasks.
     */
    private static ActivityCenterInfoActivity open(JSONObject kept) {
        ActivityListEntity.ActivityListBean data = new ActivityListEntity.ActivityListBean();
        data.setActivity_code(kept.getString("activity_code"));
        data.setTitle(kept.getString("title"));
        data.setAddress(kept.getString("address"));
        data.setStart_time(kept.getString("start_time"));
        data.setSign_num(String.valueOf(kept.getJSONArray("signList").size()));
        ActivityCenterInfoActivity screen = Robolectric.buildActivity(ActivityCenterInfoActivity.class, new Intent().putExtra("data", data)).setup().get();
        TestSupport.waitUntil(() -> kept.getString("activity_code").equals(Backend.get().lastSent("activity/signlist").get("activity_code")));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Appends straight to the stored signList, so the next sign-list request returns the new
     * member.
     */
    private static void signUp(JSONObject activity, String name) {
        activity.getJSONArray("signList").add(new JSONObject().fluentPut("sign_usercode", "u-" + name).fluentPut("nickname", name).fluentPut("avatar", ""));
    }

    @Test
    public void aCreatedActivityWithThreeSignUpsOpensTheGame() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Ann");
        CreateActActivity form = create("年会抽奖", "杭州", "2025-01-01 19:00");
        TestSupport.waitUntil(form::isFinishing);
        // The store is expected to hold exactly this one activity, so the first value is it.
        JSONObject kept = backend.wallet.activities.values().iterator().next();
        assertEquals("年会抽奖", kept.getString("title"));
        assertEquals("杭州", kept.getString("address"));
        // The expected value is the same local time parsed in milliseconds and divided by 1000,
        // which matches the stored seconds only in the same default zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2025-01-01 19:00").getTime() / 1000, kept.getLongValue("start_time"));

        signUp(kept, "Bob");
        signUp(kept, "Cat");
        ActivityCenterInfoActivity info = open(kept);
        assertEquals("年会抽奖", ((TextView) info.findViewById(R.id.tv)).getText().toString());
        // The date label shows only the date part of the start time.
        assertEquals("2025-01-01", ((TextView) info.findViewById(R.id.tv5)).getText().toString());
        info.findViewById(R.id.btn_submit).performClick();
        assertEquals("当前团人数少，不足以开始游戏", ShadowToast.getTextOfLatestToast());
        // Besides the too-few-members toast, no activity may be started.
        assertEquals(null, TestSupport.nextStarted(info));

        signUp(kept, "Dan");
        ActivityCenterInfoActivity ready = open(kept);
        ready.findViewById(R.id.btn_submit).performClick();
        // The started intent is looked for only after 500 ms of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent game = TestSupport.nextStarted(ready);
        assertEquals("com.renrerel.eha.ehargamelibrary.MainActivity", game.getComponent().getClassName());
        List<GroupMemberDo> members = JSON.parseArray(game.getStringExtra("key_GroupMember_list"), GroupMemberDo.class);
        assertEquals(3, members.size());
        // Members keep sign-up order, so the third to sign up, Dan, is at index 2.
        assertEquals("Dan", members.get(2).getDisplay_name());
    }

    @Test
    public void anActivityWithoutAReadableTimeIsRefused() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Ann");
        // The time field holds free text rather than a date.
        CreateActActivity form = create("年会", "杭州", "明天晚上");
        // The request must still reach the Backend; the refusal comes from its reply, not from the
        // form.
        TestSupport.waitUntil(() -> backend.lastSent("activity/createactivity") != null);
        TestSupport.waitUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(backend.wallet.activities.isEmpty());
    }
}
