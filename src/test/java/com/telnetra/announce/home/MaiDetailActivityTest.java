/*
 * Checks the host page against a backend seeded with a host who has a profile, one service, one
 * album photo, one rated booking and one moment. The main test waits for each tab fragment's
 * replies, then clicks follow, add friend, chat and book in turn. It checks the backend's follow
 * list, the toasts, the chat target and the booking intent. as() and host() are public and static
 * because other tests in this package build forms and hosts with them. A second test opens the
 * owner's version of the page.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.fragment.MaiDynamicFragment;
import com.telnetra.announce.fragment.MaiEvaluateFragment;
import com.telnetra.announce.fragment.MaiPageFragment;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.TestSupport;

/** A host's page shows the profile, services, photos, moments and ratings; follow, add friend, chat and book. */
@RunWith(RobolectricTestRunner.class)
public class MaiDetailActivityTest {

    /** A form as the user's own app would send it (HttpUtils adds the session). */
    public static Map<String, String> as(JSONObject user, String... pairs) {
        // The form starts from the user's usercode and token, then adds the pairs in order. An odd
        // number of arguments throws ArrayIndexOutOfBoundsException on the last key, and a pair
        // keyed usercode or token replaces the session value.
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
        return form;
    }

    /** A host with a profile, one service and one album photo. */
    public static JSONObject host(Backend backend, String phone, String name) {
        // The profile fields are put on the record that registered returns, and the two routes
        // below act with that record's usercode and token.
        JSONObject host = TestSupport.registered(backend, phone, "secret1", name);
        host.put("sex", "0");
        host.put("cityCode", "440100");
        host.put("cityName", "广州市");
        host.put("job", "主持人");
        host.put("intro", "婚礼主持十年");
        // This service's price 1500 and unit 次 are what the page test expects as 出场费：1500 and the
        // booking test as 1500元/次.
        backend.routes.get("home/user/addservice").apply(as(host, "service_id", "2", "service_name", "主持",
                "price", "1500", "unit", "次", "intro", "婚礼或年会"));
        backend.routes.get("home/user/addphoto").apply(as(host, "photo_url", "https://upload.example/img/h1.jpg"));
        return host;
    }

    static View tab(MaiDetailActivity screen, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type; no such fragment
        // fails the test with AssertionError.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void showsTheHostAndItsTabsThenFollowsAddsChatsAndBooks() {
        Backend backend = TestSupport.backend();
        JSONObject host = host(backend, "13800000001", "Mia");
        JSONObject buyer = TestSupport.registered(backend, "13800000002", "secret1", "Bo");
        // Bo books the host's first service, the booking is set to status 6 and then rated, so the
        // ratings tab holds one entry by Bo.
        backend.routes.get("home/yueta/createyueta").apply(as(buyer, "seller_id", host.getString("usercode"),
                "seller_service_id", backend.hosts.services.get(host.getString("usercode")).get(0).getString("id"),
                "date_time", LocalDate.now().toString(), "message", "年会"));
        backend.artists.bookings.get(0).put("status", 6);
        backend.routes.get("home/yueta/makecomment").apply(as(buyer, "yueta_id", backend.artists.bookings.get(0).getString("id"),
                "star", "8", "content", "非常专业"));
        backend.routes.get("usermoments/createmoments").apply(as(host, "content", "周末有空档"));
        // The viewer signs in last; the seeding before it passed the host's and buyer's tokens
        // explicitly in each form.
        JSONObject me = TestSupport.signedIn(backend, "13800000009", "Viewer");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaiDetailActivity.class);
        intent.putExtra("id", host.getString("usercode"));
        MaiDetailActivity screen = Robolectric.buildActivity(MaiDetailActivity.class, intent).setup().get();
        // The name arrives with the profile reply, so seeing it means the header has been filled.
        TestSupport.waitUntil(() -> "Mia".equals(((TextView) screen.findViewById(R.id.tvMaiName)).getText().toString()));
        assertEquals("广州市", ((TextView) screen.findViewById(R.id.tvLocation)).getText().toString());
        // For the same seeded host, this page reads 1人看过, while the owner's page in the other test
        // reads 0人看过.
        assertEquals("1人看过", ((TextView) screen.findViewById(R.id.tvLook)).getText().toString());

        View page = tab(screen, MaiPageFragment.class);
        // the profile and the services come in separate replies
        TestSupport.waitUntil(() -> TestSupport.texts(page).containsAll(List.of("出场费：1500", "主持人", "婚礼主持十年", "主持", "婚礼或年会")));
        // The first album image opens the photo viewer, with the album's URLs in the imgs extra.
        page.findViewById(R.id.img1).performClick();
        Intent photos = TestSupport.nextStarted(screen);
        assertEquals(ShowPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(List.of("https://upload.example/img/h1.jpg"), photos.getStringArrayListExtra("imgs"));

        RecyclerView moments = (RecyclerView) tab(screen, MaiDynamicFragment.class).findViewById(R.id.lvResult);
        TestSupport.waitUntil(() -> moments.getAdapter().getItemCount() == 1);
        RecyclerView ratings = (RecyclerView) tab(screen, MaiEvaluateFragment.class).findViewById(R.id.lvResult);
        TestSupport.waitUntil(() -> ratings.getAdapter().getItemCount() == 1);
        // The ratings list must be laid out before its first row exists to be read.
        ratings.measure(1000, 2000);
        ratings.layout(0, 0, 1000, 2000);
        assertTrue(TestSupport.texts(ratings.getChildAt(0)).containsAll(List.of("Bo", "非常专业")));

        screen.findViewById(R.id.llytGuanzhu).performClick();
        // Following is checked twice: the backend's follow list must gain the host, then the
        // success toast must appear.
        TestSupport.waitUntil(() -> backend.hosts.followed(me.getString("usercode")).contains(host.getString("usercode")));
        TestSupport.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.ivRight).performClick();
        TestSupport.waitUntil(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.llytChat).performClick();
        // Chat records the host's usercode as RongIM's last chat target; no activity intent is
        // read for it.
        assertEquals(host.getString("usercode"), RongIM.lastChatTargetId);
        // The looper is drained so the chat step's work is done before book is clicked and the
        // next started intent is taken.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.llytYueta).performClick();
        Intent book = TestSupport.nextStarted(screen);
        assertEquals(HomeYueTaActivity.class.getName(), book.getComponent().getClassName());
        // The booking screen receives the host's usercode and nickname, the same extras
        // HomeYueTaActivityTest.open sets.
        assertEquals(host.getString("usercode"), book.getStringExtra("id"));
        assertEquals("Mia", book.getStringExtra("name"));
    }

    @Test
    public void theOwnPageShowsTheSameProfile() {
        Backend backend = TestSupport.backend();
        JSONObject host = host(backend, "13800000001", "Mia");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMaiDetailActivity.class);
        intent.putExtra("id", host.getString("usercode"));
        MyMaiDetailActivity screen = Robolectric.buildActivity(MyMaiDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> "Mia".equals(((TextView) screen.findViewById(R.id.tvMaiName)).getText().toString()));
        assertEquals("0人看过", ((TextView) screen.findViewById(R.id.tvLook)).getText().toString());
    }
}
