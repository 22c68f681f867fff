/*
 * Seeds a backend with a publisher, one artist, two notices in different cities, a banner and a
 * release, then opens the home tab and checks what each source fills in. Position 0 of the notice
 * list is a header, so notices start at position 1, newest first. The test then opens a notice and
 * picks a city, which changes the title. Finally it publishes a third notice that appears only
 * after a pull to refresh.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.Notices;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.telnetra.announce.R;
import com.telnetra.announce.addr.HomeCityActivity;
import com.telnetra.announce.annoucement.AnnouncementDetailActivity;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.TestSupport;

/** The home tab: banners, recommended artists and notices, counts, the update check and the city in the title. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivity_v2Test {

    /** The user publishes a notice on the stand-in, as the publishing screen sends it; sex 0 female, 1 male, 2 any. */
    static String publish(Backend backend, JSONObject by, String title, int type, String city, String sex, String price) {
        // The notice type's name is looked up in Notices.TYPES by index, so type must be a valid
        // index into that array.
        Map<String, String> form = new HashMap<>();
        form.put("usercode", by.getString("usercode"));
        form.put("token", by.getString("token"));
        form.put("title", title);
        form.put("artistTypeId", String.valueOf(type));
        form.put("artistTypeName", Notices.TYPES[type]);
        form.put("workplaceCode", city);
        form.put("startTime", "1900000000");
        form.put("deadline", "1900086400");
        form.put("durationDay", "2");
        form.put("intro", title + " intro");
        form.put("sex", sex);
        form.put("price", price);
        form.put("personNum", "3");
        // Returns the noticeCode from the reply's data, so a test can match a row with the id that
        // a click passes on.
        return ((JSONObject) backend.routes.get("notice/createnotice").apply(form)).getJSONObject("data").getString("noticeCode");
    }

    static View row(RecyclerView list, int position) {
        // The one-element array lets the polling lambda hand the found view back to the caller.
        View[] row = new View[1];
        // Scrolling asks for the position to be bound, and the holder is polled because it exists
        // only after a later layout pass.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return holder != null;
        });
        return row[0];
    }

    @Test
    public void showsWhatTheStandInHoldsAndTheCityPicked() {
        Backend backend = TestSupport.backend();
        JSONObject boss = TestSupport.registered(backend, "13800000001", "secret1", "Boss");
        TestSupport.registered(backend, "13800000002", "secret1", "Ada").put("artistTypeName", "演员");
        publish(backend, boss, "Stage play", 2, "440100", "2", "300");
        String newest = publish(backend, boss, "Wedding host", 4, "440300", "1", "500");
        backend.notices.banners.add("https://upload.example/img/banner1.jpg");
        backend.notices.release = new JSONObject().fluentPut("version_code", "99").fluentPut("remark", "修复已知问题")
                .fluentPut("url", "https://update.notice-app.example/app.apk").fluentPut("forcedUpdate", "0");
        TestSupport.signedIn(backend, "13800000003", "Cat");

        RecommendActivity_v2 home = Robolectric.buildActivity(RecommendActivity_v2.class).setup().get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3); // the header and two notices
        // Only Ada has an artistTypeName, so the count shows one artist although three users are
        // registered.
        assertTrue(TestSupport.texts(home.getWindow().getDecorView()).containsAll(List.of("广州", "2个艺人通告", "1位认证艺人", "Ada", "演员")));
        // Row 1 is the newest notice: type 4 shows as 礼仪, city 440300 as 深圳市, sex 1 as 男, plus the
        // publisher and the price.
        assertTrue(TestSupport.texts(row(list, 1)).containsAll(List.of("礼仪", "深圳市", "男", "Boss", "500")));
        // Row 2 is the older notice: type 2 as 演员, city 440100 as 广州市, sex 2 as 不限.
        assertTrue(TestSupport.texts(row(list, 2)).containsAll(List.of("演员", "广州市", "不限", "300")));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.artist_picker)).getAdapter().getItemCount());
        ConvenientBanner banner = (ConvenientBanner) home.findViewById(R.id.convenientBanner);
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The release set above opens an update dialog with its remark and a postpone button.
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("修复已知问题", "以后再说")));

        row(list, 1).performClick();
        Intent detail = TestSupport.nextStarted(home);
        assertEquals(AnnouncementDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The notice's code, returned by publish, is passed to the detail screen as the id extra.
        assertEquals(newest, detail.getStringExtra("id"));

        home.findViewById(R.id.tvRight).performClick();
        Intent asked = TestSupport.nextStarted(home);
        // The picker is started with type 1, and the picker activity is then built from that same
        // intent.
        assertEquals("1", asked.getStringExtra("type"));
        HomeCityActivity picker = Robolectric.buildActivity(HomeCityActivity.class, asked).setup().get();
        ListView cities = (ListView) picker.findViewById(R.id.mlistView);
        TestSupport.waitUntil(() -> cities.getAdapter() != null);
        cities.performItemClick(null, 4, 0); // 上海市
        // The home title changes right after the picker's item click, with no step between them,
        // and it drops the trailing 市.
        assertEquals("上海", ((TextView) home.findViewById(R.id.tvRight)).getText().toString());

        publish(backend, boss, "Magic night", 5, "440100", "2", "200"); // a pull to refresh lists it too
        ((PtrMaterialFrameLayout) home.findViewById(R.id.ptr_home_material_style_ptr_frame)).setStartRefresh(0);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
    }
}
