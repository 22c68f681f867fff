/*
 * Checks the user's own-notices screen against a seeded test backend: one published tab and one
 * signed-up tab, each backed by a fragment with its own list. The test publishes and signs up for
 * notices through the backend's route table. It then opens the activity, finds each tab's fragment
 * once the fragment manager holds it, and polls the lists until the loaded rows appear. The static
 * helpers for the auth form and for publishing are reused by the other tests in this package.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.fragment.MineJoinStateListFragment;
import com.telnetra.announce.mine.fragment.ProductStateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import testing.TestSupport;

/** My notices: the published tab and the signed-up tab, each ordered by the filter the user taps. */
@RunWith(RobolectricTestRunner.class)
public class MineAnnoucementActivity_v2Test {

    /**
     * Builds the two-field auth form that every route call here starts from, copying the usercode
     * and token of the user who acts; the other test files call it the same way.
     */
    static Map<String, String> as(JSONObject user) {
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        return form;
    }

    /** The user publishes a notice for one singer, as the publishing screen does; its work began daysAgo. */
    static String publish(Backend backend, JSONObject owner, String title, String price, int daysAgo) {
        // The notice is created as the owner passed in, not the signed-in user, so a test can seed
        // notices that belong to someone else.
        Map<String, String> form = as(owner);
        long now = System.currentTimeMillis() / 1000;
        form.put("title", title);
        form.put("workplaceCode", "440100");
        // The start is counted back in whole days of seconds: daysAgo 2 gives now minus 172800.
        form.put("startTime", String.valueOf(now - daysAgo * 86400L));
        form.put("durationDay", "1");
        // The deadline is one day after now, so the notice is still open for sign-ups while the
        // test runs.
        form.put("deadline", String.valueOf(now + 86400));
        form.put("intro", "intro");
        form.put("sex", "2");
        form.put("price", price);
        form.put("artistTypeId", "1");
        form.put("artistTypeName", "歌手");
        form.put("personNum", "3");
        // Calls the create route directly and returns the new notice's code from the response's
        // data object; callers pass that code to the sign-up and choose routes.
        return ((JSONObject) backend.routes.get("notice/createnotice").apply(form)).getJSONObject("data").getString("noticeCode");
    }

    /** A singer who signs up for the notice, as the notice detail does. */
    static JSONObject singer(Backend backend, String phone, String nickname, String... noticeCodes) {
        JSONObject user = TestSupport.registered(backend, phone, "secret1", nickname);
        // The singer type is set on the user before signing up, as the main test also does for its
        // own user before calling the sign-up route.
        user.put("artistTypeName", "歌手");
        for (String code : noticeCodes) {
            Map<String, String> form = as(user);
            form.put("noticeCode", code);
            backend.routes.get("notice/signnotice").apply(form);
        }
        return user;
    }

    static <T extends Fragment> T tab(MineAnnoucementActivity_v2 screen, Class<T> type) {
        // Fragments attach asynchronously after setup, so this polls until one of the wanted class
        // is present; the null check covers a manager that has no fragment list yet.
        TestSupport.waitUntil(() -> screen.getSupportFragmentManager().getFragments() != null
                && screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static RecyclerView list(Fragment tab) {
        // Both tabs inflate a list with the same id, so the fragment's own view is searched rather
        // than the activity's.
        return (RecyclerView) tab.getView().findViewById(R.id.tr_product_list);
    }

    @Test
    public void showsPublishedAndSignedUpNoticesInTheFilterOrder() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "Ann");
        // The two prices differ so that the price filter's order shows in which row comes first.
        publish(backend, me, "cheap", "100", 0);
        publish(backend, me, "dear", "900", 0);
        JSONObject other = TestSupport.registered(backend, "13800000002", "secret1", "Bob");
        // Another user's notice, so the published tab must leave it out and the signed-up tab must
        // show it.
        String theirs = publish(backend, other, "theirs", "500", 0);
        me.put("artistTypeName", "歌手");
        Map<String, String> sign = as(me);
        sign.put("noticeCode", theirs);
        backend.routes.get("notice/signnotice").apply(sign);

        MineAnnoucementActivity_v2 screen = Robolectric.buildActivity(MineAnnoucementActivity_v2.class).setup().get();
        ProductStateListFragment published = tab(screen, ProductStateListFragment.class);
        // Two rows: only the notices the signed-in user published, not the third one.
        TestSupport.waitUntil(() -> list(published).getAdapter().getItemCount() == 2);
        // Tapping the price filter reloads the list; the next wait checks that the request carried
        // type "3".
        MinePersonalInformationTest.click(published.getView().findViewById(R.id.tvPrice));
        TestSupport.waitUntil(() -> "3".equals(backend.lastSent("notice/getmynotice").get("type")));
        // After the reload the first row must hold "100", the cheaper of the two notices, so the
        // price filter puts the lower price first.
        TestSupport.waitUntil(() -> list(published).findViewHolderForAdapterPosition(0) != null
                && TestSupport.texts(list(published).findViewHolderForAdapterPosition(0).itemView).contains("100"));

        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.vp_view)).setCurrentItem(1);
        // The second pager page holds the signed-up fragment; it is looked up only after the page
        // switch.
        MineJoinStateListFragment signed = tab(screen, MineJoinStateListFragment.class);
        TestSupport.waitUntil(() -> list(signed).getAdapter().getItemCount() == 1);
        View row = list(signed).findViewHolderForAdapterPosition(0).itemView;
        // The text is matched whole, including the characters placed before the title, so a change
        // to how the row lays out the title breaks this check.
        assertTrue(TestSupport.texts(row).contains("\u3000\u3000\u3000\u2000theirs"));
    }
}
