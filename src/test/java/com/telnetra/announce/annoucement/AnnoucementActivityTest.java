/*
 * Robolectric tests of the two notice list screens, AnnoucementActivity and
 * AnnouncementActivity_v2. Notices are published on the Backend through
 * AnnouncementDetailActivityTest.publish, then another user signs in and the list screen is built.
 * Assertions read the RecyclerView's item count and row texts, and the filter values last sent to
 * home/v2/getannouncementlist. Each filter tap opens a popup list whose pick triggers a new
 * request. Earlier picks stay in later requests, so the expected counts depend on the order of the
 * steps.
 */
package com.telnetra.announce.annoucement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.addr.HomeCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import testing.TestSupport;

/** The notice lists: the filters picked go with the request; a row opens the detail of that notice. */
@RunWith(RobolectricTestRunner.class)
public class AnnoucementActivityTest {

    /**
     * A RecyclerView only has a holder for a bound position, so this scrolls there and polls until
     * the holder exists, then returns its item view.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFiltersPickedReachTheRequestAndARowOpensItsNotice() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.registered(backend, "13800000001", "secret1", "Boss");
        // Three notices: two in 440100 (male with type 2, female with type 3) and one in 110100
        // open to any sex; only the male one's code is kept, for the detail check below.
        String forMen = AnnouncementDetailActivityTest.publish(backend, boss, "Stage play", 2, "440100", "1");
        AnnouncementDetailActivityTest.publish(backend, boss, "Catwalk", 3, "440100", "0");
        AnnouncementDetailActivityTest.publish(backend, boss, "Beijing show", 2, "110100", "2");
        TestSupport.signedIn(backend, "13800000002", "Cat");

        AnnoucementActivity notices = Robolectric.buildActivity(AnnoucementActivity.class).setup().get();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2); // the default city, 广州
        // A row shows the title, the sex label, the city, the price to two decimals after the yen
        // sign and the publisher's nickname.
        assertTrue(TestSupport.texts(row(list, 1)).containsAll(List.of("Stage play", "男（1名）", "广州市", "¥ 300.00", "Boss")));

        notices.findViewById(R.id.tvSex).performClick();
        // The popup's content view is a ListView; the same reference is clicked again below for
        // the price filter.
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.performItemClick(null, 1, 0); // 男
        // Only the male notice in 440100 remains; the request carries sex 1 and still has the
        // default city_id.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Map<String, String> sent = backend.lastSent("home/v2/getannouncementlist");
        assertEquals("1", sent.get("sex"));
        assertEquals("440100", sent.get("city_id"));

        notices.findViewById(R.id.tvPrice).performClick();
        options.performItemClick(null, 4, 0); // 6000以上
        // No notice costs more than 6000, so the list empties; min_price is sent as 6001 and the
        // earlier sex 1 is kept.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        sent = backend.lastSent("home/v2/getannouncementlist");
        assertEquals("6001", sent.get("min_price"));
        assertEquals("1", sent.get("sex"));

        notices.findViewById(R.id.tvPrice).performClick();
        options.performItemClick(null, 0, 0); // 不限
        // 不限 clears the price filter while the male filter stays, so the single row left is the
        // notice whose code publish returned as forMen.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent detail = TestSupport.nextStarted(notices);
        assertEquals(AnnouncementDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(forMen, detail.getStringExtra("id"));

        notices.findViewById(R.id.tvCity).performClick();
        // The picker is built from the intent this screen started, so picking 北京市 reaches this
        // screen, which reloads with city_id 110100 and shows the name without 市.
        HomeCityActivity picker = Robolectric.buildActivity(HomeCityActivity.class, TestSupport.nextStarted(notices)).setup().get();
        ListView cities = (ListView) picker.findViewById(R.id.mlistView);
        TestSupport.waitUntil(() -> cities.getAdapter() != null);
        cities.performItemClick(null, 0, 0); // 北京市
        TestSupport.waitUntil(() -> "110100".equals(backend.lastSent("home/v2/getannouncementlist").get("city_id")));
        assertEquals("北京", ((TextView) notices.findViewById(R.id.tvCity)).getText().toString());

        // ivRight on this list opens AnnouncementActivity_v2.
        notices.findViewById(R.id.ivRight).performClick();
        assertEquals(AnnouncementActivity_v2.class.getName(), TestSupport.nextStarted(notices).getComponent().getClassName());
    }

    @Test
    public void theOtherListOpensTheNoticeOfARowAndPublishing() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.registered(backend, "13800000001", "secret1", "Boss");
        String code = AnnouncementDetailActivityTest.publish(backend, boss, "Catwalk", 3, "440100", "0");
        TestSupport.signedIn(backend, "13800000002", "Cat");

        AnnouncementActivity_v2 notices = Robolectric.buildActivity(AnnouncementActivity_v2.class).setup().get();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.tr_foot_list);
        // With only one published notice in the default city, the list holds exactly one item.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The row shows 模特 for type 3 and 女 for sex 0, with the price to two decimals.
        assertTrue(TestSupport.texts(row(list, 0)).containsAll(List.of("模特", "广州市", "女", "Boss", "¥ 300.00")));
        row(list, 0).performClick();
        assertEquals(code, TestSupport.nextStarted(notices).getStringExtra("id"));

        notices.findViewById(R.id.ivRight).performClick();
        // ivRight here starts the publishing screen, whose class is named by a string.
        assertEquals("com.telnetra.announce.annoucement.AnnouncementReleaseActivity", TestSupport.nextStarted(notices).getComponent().getClassName());
    }
}
