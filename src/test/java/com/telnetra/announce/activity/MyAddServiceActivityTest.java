/*
 * Tests adding, editing and deleting a user's service through the screens, with the Backend object
 * as server. Each test signs a user in, picks a service name on the picker the screen starts,
 * fills intro and price, and submits. It then reads what the backend stored under that user's
 * usercode, or checks that a request was refused.
 */
package com.telnetra.announce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.entity.MaiServeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testing.TestSupport;

/** A service picked on SelectServiceActivity, with price and intro, kept; then edited or deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyAddServiceActivityTest {

    /** Opens the picker the screen starts and taps the service of that name. */
    private static void pickService(android.app.Activity screen, String name) {
        // Tapping the label row starts the picker; the intent the screen started is used to build
        // the picker.
        screen.findViewById(R.id.llytLabel).performClick();
        SelectServiceActivity picker = Robolectric.buildActivity(SelectServiceActivity.class, TestSupport.nextStarted(screen)).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.lvList);
        // The rows are not there when the picker is set up, so the taps wait until the list has
        // any.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row whose texts contain the name gets an item click, with the row index as both
            // position and id.
            if (TestSupport.texts(list.getAdapter().getView(i, null, list)).contains(name)) list.performItemClick(null, i, i);
        }
        assertTrue(picker.isFinishing());
    }

    private static void fill(android.app.Activity screen, String intro, String price) {
        ((EditText) screen.findViewById(R.id.etServiceDetail)).setText(intro);
        ((EditText) screen.findViewById(R.id.etPrice)).setText(price);
        screen.findViewById(R.id.btnSubmit).performClick();
        // lets ButterKnife take clicks again, also for the next test
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPickedServiceWithPriceAndIntroIsKept() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        MyAddServiceActivity screen = Robolectric.buildActivity(MyAddServiceActivity.class).setup().get();

        pickService(screen, "魔术");
        assertEquals("魔术", ((TextView) screen.findViewById(R.id.tvLabel)).getText().toString());
        fill(screen, "近景魔术一小时", "1200");
        // The test waits for the screen to finish before reading what the backend stored.
        TestSupport.waitUntil(screen::isFinishing);

        // Services are kept per usercode; the first one is the one just added, checked for the
        // name, id, price, unit and intro it was stored with.
        JSONObject service = backend.hosts.services.get(me.getString("usercode")).get(0);
        assertEquals("魔术", service.getString("service_name"));
        assertEquals("5", service.getString("service_id"));
        assertEquals("1200", service.getString("price"));
        assertEquals("次", service.getString("unit"));
        assertEquals("近景魔术一小时", service.getString("intro"));
    }

    @Test
    public void anEmptyPriceIsRefusedWithTheScreensMessage() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "小麦");
        MyAddServiceActivity screen = Robolectric.buildActivity(MyAddServiceActivity.class).setup().get();
        pickService(screen, "歌手");
        fill(screen, "婚礼驻唱", "");
        // An empty price stops at the screen's own message, and no add request reaches the
        // backend.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSent("home/user/addservice"));
    }

    @Test
    public void aKeptServiceIsEditedThenDeleted() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000001", "小麦");
        MyAddServiceActivity add = Robolectric.buildActivity(MyAddServiceActivity.class).setup().get();
        pickService(add, "歌手");
        fill(add, "婚礼驻唱", "800");
        TestSupport.waitUntil(add::isFinishing);
        // This list is read once and checked again after the edit and the delete, so the
        // assertions expect the backend to change it in place.
        List<JSONObject> kept = backend.hosts.services.get(me.getString("usercode"));
        // The stored row is turned into the bean the edit screen takes as its dataBean extra.
        MaiServeEntity.DataBean bean = JSON.parseObject(kept.get(0).toJSONString(), MaiServeEntity.DataBean.class);

        Intent edit = new Intent().putExtra("dataBean", bean);
        MyAlterServiceActivity alter = Robolectric.buildActivity(MyAlterServiceActivity.class, edit).setup().get();
        // The edit screen starts filled from the bean, so the price shows the kept 800.
        assertEquals("800", ((EditText) alter.findViewById(R.id.etPrice)).getText().toString());
        pickService(alter, "演员");
        fill(alter, "婚礼驻唱", "950");
        TestSupport.waitUntil(alter::isFinishing);
        // The edit replaces the kept service rather than adding one, so the size stays 1 with the
        // new name and price.
        assertEquals(1, kept.size());
        assertEquals("演员", kept.get(0).getString("service_name"));
        assertEquals("950", kept.get(0).getString("price"));

        // The same intent opens a second edit screen, whose delete button removes the service and
        // leaves the list empty.
        MyAlterServiceActivity delete = Robolectric.buildActivity(MyAlterServiceActivity.class, edit).setup().get();
        delete.findViewById(R.id.btnDelete).performClick();
        TestSupport.waitUntil(delete::isFinishing);
        assertTrue(kept.isEmpty());
    }
}
