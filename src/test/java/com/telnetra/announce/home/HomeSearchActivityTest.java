/*
 * Checks the host search screen against a backend seeded with hosts that differ by sex, city,
 * service and price, plus one user with no service. Each step changes the keyword or a drop-down
 * filter, then polls until the names listed match exactly and in order. Filters keep their state
 * across steps, so each expectation builds on the picks before it. The last part posts a city
 * choice over EventBus and expects only the host in that city.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.addr.HomeCityActivity;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.entity.RecommendEntity;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testing.TestSupport;

/** Search: a keyword and the filters give the matching hosts of the city; the city can be changed. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /**
     * Registers the user, puts sex and city on the returned record, then adds one service with the
     * given name and price through the addservice route, using that user's usercode and token.
     */
    private static JSONObject host(Backend backend, String phone, String name, String sex, String city, String service, String price) {
        JSONObject host = TestSupport.registered(backend, phone, "secret1", name);
        host.put("sex", sex);
        host.put("cityCode", city);
        backend.routes.get("home/user/addservice").apply(MaiDetailActivityTest.as(host, "service_id", "1",
                "service_name", service, "price", price, "unit", "次", "intro", ""));
        return host;
    }

    private static List<String> names(HomeSearchActivity screen) {
        // Rows that are not RecommendEntity.DataBean are skipped, so extra rows the
        // pull-to-refresh list adds never count as names.
        ListAdapter rows = ((PullToRefreshListView) screen.findViewById(R.id.lvResult)).getRefreshableView().getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof RecommendEntity.DataBean) names.add(((RecommendEntity.DataBean) rows.getItem(i)).getName());
        }
        return names;
    }

    private static void shows(HomeSearchActivity screen, String... names) {
        // List equality compares order as well as content, so the hosts coming back in another
        // order fails the step.
        TestSupport.waitUntil(() -> List.of(names).equals(names(screen)));
    }

    private static void pick(HomeSearchActivity screen, int filter, int row) {
        // Queued main-thread work is run first, so the previous pick and its reply are handled
        // before the next popup opens.
        ShadowLooper.idleMainLooper();
        screen.findViewById(filter).performClick();
        // The most recently shown popup is taken as this filter's options, and the row is passed
        // as both position and id.
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.getOnItemClickListener().onItemClick(options, null, row, row);
    }

    @Test
    public void aKeywordAndTheFiltersNarrowTheHostsOfTheCity() {
        Backend backend = TestSupport.backend();
        host(backend, "13800000001", "Mia", "0", "440100", "主持", "1500");
        host(backend, "13800000002", "Leo", "1", "440100", "歌手", "800");
        host(backend, "13800000003", "Kim", "0", "110100", "主持", "2000");
        TestSupport.registered(backend, "13800000004", "secret1", "NoServices");
        TestSupport.signedIn(backend, "13800000009", "Viewer");
        HomeSearchActivity screen = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();

        screen.findViewById(R.id.tvSearch).performClick();
        // Only the hosts in city 440100 appear: Kim is in 110100, and NoServices has no service.
        shows(screen, "Mia", "Leo");
        ((EditText) screen.findViewById(R.id.etKeyword)).setText("Mi");
        // Sex row 0 sets no sex limit (step 150 brings both back), so the typed keyword Mi, sent
        // with the pick's search, narrows the list to Mia.
        pick(screen, R.id.tvSex, 0);
        shows(screen, "Mia");
        ((EditText) screen.findViewById(R.id.etKeyword)).setText("");
        pick(screen, R.id.tvSex, 1);
        // With the keyword cleared, sex row 1 keeps only Leo, whose sex is 1.
        shows(screen, "Leo");
        pick(screen, R.id.tvSex, 0);
        shows(screen, "Mia", "Leo");
        pick(screen, R.id.tvType, 1);
        // Type row 1 keeps Leo, the only host offering 歌手.
        shows(screen, "Leo");
        pick(screen, R.id.tvType, 0);
        shows(screen, "Mia", "Leo");
        pick(screen, R.id.tvPrice, 2);
        // Price row 2 is the 1001-3000 band, which holds Mia's 1500 but not Leo's 800.
        shows(screen, "Mia");
        assertEquals("1001-3000", ((TextView) screen.findViewById(R.id.tvPrice)).getText().toString());

        screen.findViewById(R.id.tvCity).performClick();
        Intent picker = TestSupport.nextStarted(screen);
        assertEquals(HomeCityActivity.class.getName(), picker.getComponent().getClassName());
        // The type extra the screen put on the picker intent is sent back in the event, as the
        // picker does.
        EventBus.getDefault().post(new CityChangeEvent("北京市", "110100", picker.getStringExtra("type")));
        shows(screen, "Kim");
        // The city label drops the trailing 市 from the name in the event.
        assertEquals("北京", ((TextView) screen.findViewById(R.id.tvCity)).getText().toString());
    }
}
