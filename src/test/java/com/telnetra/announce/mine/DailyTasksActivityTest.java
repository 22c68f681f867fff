/*
 * Checks the daily task list and the guide list on Robolectric. Claiming the sign-in task raises
 * the shown point total to 5 and stores one points record. A second claim is refused, and a
 * reopened list shows the task as claimed and disabled. A task still to be done opens the
 * share-announcement screen. The history screen, built from the intent the task screen starts,
 * lists the single claim with its 5 points. A guide row opens the H5 page for its question.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.Backend;

import com.telnetra.announce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestSupport;

/** The day's tasks: a task's points are claimed once and show in the history; guides open their page. */
@RunWith(RobolectricTestRunner.class)
public class DailyTasksActivityTest {

    /** The row of the list whose text views include the given text, once the list has laid it out. */
    static View row(RecyclerView list, String text) {
        // Measuring with EXACTLY specs and laying out at 480x1600 makes the list create its rows.
        // Only rows that fit in that height can be found. The search returns the first row whose
        // texts contain the given text, or null when no laid-out row matches.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static DailyTasksActivity open() {
        DailyTasksActivity screen = Robolectric.buildActivity(DailyTasksActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_list);
        // Returns only once all four tasks have arrived.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        return screen;
    }

    @Test
    public void claimedPointsAddUpOnceAndShowInTheHistory() {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signedIn(backend, "13800000001", "Ann").getString("usercode");

        DailyTasksActivity screen = open();
        TextView total = (TextView) screen.findViewById(R.id.tv_point);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_list);
        Button signIn = (Button) row(list, "每日签到").findViewById(R.id.receive);
        assertEquals("立即领取", signIn.getText().toString());
        signIn.performClick();
        // The total updates after the Backend reply, so the test waits for "5" rather than reading
        // it at once.
        TestSupport.waitUntil(() -> "5".equals(total.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // Pending main-looper work is run before the second click, so it happens after the first
        // claim has settled.
        shadowOf(Looper.getMainLooper()).idle();
        signIn.performClick();
        TestSupport.waitUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        // Two clicks leave a single points record, so the second claim added nothing.
        assertEquals(1, backend.wallet.points.get(me).size());
        // A freshly opened screen reads the claimed state from the Backend and must show the
        // button disabled.
        Button again = (Button) row((RecyclerView) open().findViewById(R.id.tr_list), "每日签到").findViewById(R.id.receive);
        assertEquals("已领取", again.getText().toString());
        assertFalse(again.isEnabled());

        // The old screen's list is reused here, since its rows were laid out before the reopen.
        Button publish = (Button) row(list, "通告").findViewById(R.id.receive);
        assertEquals("去完成", publish.getText().toString());
        publish.performClick();
        assertEquals("com.telnetra.announce.annoucement.ShareAnnouncementActivity", TestSupport.nextStarted(screen).getComponent().getClassName());

        // The history screen is built from the intent the task screen started, so whatever extras
        // it sets are used.
        screen.findViewById(R.id.tv_detail).performClick();
        Intent history = TestSupport.nextStarted(screen);
        PonitListActivity points = Robolectric.buildActivity(PonitListActivity.class, history).setup().get();
        RecyclerView rows = (RecyclerView) points.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("5", ((TextView) row(rows, "每日签到").findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aGuideOpensItsAnswerPage() {
        TestSupport.signedIn(TestSupport.backend(), "13800000001", "Ann");
        RaidersActivity screen = Robolectric.buildActivity(RaidersActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.tr_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The guide on becoming an artist must open the H5 page with its question id in the URL.
        row(list, "如何成为艺人？").performClick();
        Intent page = TestSupport.nextStarted(screen);
        assertEquals("com.telnetra.announce.h5.H5Activity", page.getComponent().getClassName());
        assertEquals("https://app.example/question/getQA?qid=2", page.getStringExtra("param"));
    }
}
