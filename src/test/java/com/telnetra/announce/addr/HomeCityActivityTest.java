/*
 * Robolectric test of HomeCityActivity as reached from ShareAnnouncementActivity. The publishing
 * screen's workplace field starts the picker with type "5", and the picker is built from that very
 * intent, so the extras match. The test reads the city names once the adapter is set, touches the
 * side bar to jump to a letter, and clicks a city. The picker then finishes and writes the short
 * city name into the publishing screen's field.
 */
package com.telnetra.announce.addr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.ShareAnnouncementActivity;
import com.telnetra.announce.city.CityEntity;
import com.telnetra.announce.city.SidebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testing.TestSupport;

/** The city picker: the stand-in's cities A-Z with the side bar; the pick goes back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class HomeCityActivityTest {

    @Test
    public void listsTheCitiesAtoZAndThePickReachesTheAskingScreen() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Ann");
        ShareAnnouncementActivity publish = Robolectric.buildActivity(ShareAnnouncementActivity.class).setup().get();
        publish.findViewById(R.id.tv_workplaceCode).performClick();
        Intent asked = TestSupport.nextStarted(publish);
        assertEquals(HomeCityActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("5", asked.getStringExtra("type"));

        HomeCityActivity picker = Robolectric.buildActivity(HomeCityActivity.class, asked).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.mlistView);
        // The adapter is set only after the cities load, so a null adapter means loading has not
        // finished.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CityEntity.DataBean.CityListBean) list.getAdapter().getItem(i)).getCityName());
        }
        assertEquals(List.of("北京市", "广州市", "杭州市", "深圳市", "上海市"), names); // one letter keeps the stand-in's order

        SidebarView bar = (SidebarView) picker.findViewById(R.id.sidebarView_main);
        bar.layout(0, 0, 40, 270); // 27 rows of 10 px; S is the 19th
        // A touch at y 185 lands in the 10 px row 18 counted from 0 (185 / 10), the S row, so the
        // list selects position 3, the first S city.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 185, 0));
        assertEquals(3, list.getSelectedItemPosition());

        // Clicking position 1 (广州市) finishes the picker, and the publishing screen shows the name
        // without the trailing 市.
        list.performItemClick(null, 1, 0);
        assertTrue(picker.isFinishing());
        assertEquals("广州", ((TextView) publish.findViewById(R.id.tv_workplaceCode)).getText().toString());
    }
}
