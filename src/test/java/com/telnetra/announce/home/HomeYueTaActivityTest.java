/*
 * Exercises the booking screen for one host. open() starts it with the host's usercode, avatar and
 * nickname, then waits for the host's single service tag. The first test picks that service, sets
 * a day three days ahead through the date picker dialog, writes a message and submits. It then
 * reads the stored booking back. The second test walks the refusals (a past day, no service
 * chosen, a blank message) and checks that nothing is stored and the screen stays open.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.flow.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import testing.TestSupport;

/** Booking: pick a service and a day from today on, write a message; the stand-in keeps the booking. */
@RunWith(RobolectricTestRunner.class)
public class HomeYueTaActivityTest {

    private static HomeYueTaActivity open(JSONObject host) {
        // The screen reads the extras id, url and name. MaiDetailActivityTest.host gives the host
        // exactly one service, which is why open waits for one tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeYueTaActivity.class);
        intent.putExtra("id", host.getString("usercode"));
        intent.putExtra("url", host.getString("avatar"));
        intent.putExtra("name", host.getString("nickname"));
        HomeYueTaActivity screen = Robolectric.buildActivity(HomeYueTaActivity.class, intent).setup().get();
        FlowTagLayout tags = (FlowTagLayout) screen.findViewById(R.id.ftlSercive);
        TestSupport.waitUntil(() -> tags.getChildCount() == 1);
        return screen;
    }

    private static void click(HomeYueTaActivity screen, int id) {
        // Idling the main looper before the click lets posted work such as earlier replies and
        // toasts finish, so the click acts on the current state.
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** Opens the date picker and sets the day, as the user does. */
    private static void pickDay(HomeYueTaActivity screen, LocalDate day) {
        click(screen, R.id.tvDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 and LocalDate months from 1; for example, a day in June
        // is set with month 5.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button hands the date to the screen. The looper is then idled so the date
        // check and any toast run before the caller asserts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(HomeYueTaActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void booksTheChosenServiceForTheChosenDay() {
        Backend backend = TestSupport.backend();
        JSONObject host = MaiDetailActivityTest.host(backend, "13800000001", "Mia");
        JSONObject me = TestSupport.signedIn(backend, "13800000009", "Viewer");
        HomeYueTaActivity screen = open(host);
        assertEquals("Mia", text(screen, R.id.tvName));

        ((FlowTagLayout) screen.findViewById(R.id.ftlSercive)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llytSerciveDetail).getVisibility());
        // The service's price 1500 and unit 次 are shown joined as 1500元/次.
        assertEquals("1500元/次", text(screen, R.id.tvPrice));
        LocalDate day = LocalDate.now().plusDays(3);
        pickDay(screen, day);
        // The date field shows the ISO form that LocalDate.toString gives, and the booking's
        // date_time is stored in that same form.
        assertEquals(day.toString(), text(screen, R.id.tvDate));
        ((EditText) screen.findViewById(R.id.etDetail)).setText("公司年会主持");
        click(screen, R.id.btnSubmit);

        // The screen finishes only after the submit reply, so the booking is read once isFinishing
        // turns true.
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals(1, backend.artists.bookings.size());
        JSONObject booking = backend.artists.bookings.get(0);
        assertEquals(me.getString("usercode"), booking.getString("buyer"));
        assertEquals(host.getString("usercode"), booking.getString("seller"));
        assertEquals("主持", booking.getString("service_name"));
        assertEquals("1500", booking.getString("price"));
        assertEquals(day.toString(), booking.getString("date_time"));
        assertEquals("公司年会主持", booking.getString("message"));
        // A new booking is stored with status 0.
        assertEquals(0, booking.getIntValue("status"));
    }

    @Test
    public void aPastDayAnUnchosenServiceOrAnEmptyMessageIsRefused() {
        Backend backend = TestSupport.backend();
        JSONObject host = MaiDetailActivityTest.host(backend, "13800000001", "Mia");
        TestSupport.signedIn(backend, "13800000009", "Viewer");
        HomeYueTaActivity screen = open(host);
        String today = LocalDate.now().toString();
        // The field starts at today, the value that a refused past day must leave in place.
        assertEquals(today, text(screen, R.id.tvDate));

        pickDay(screen, LocalDate.now().minusDays(1));
        // Yesterday is refused with a toast, and the field keeps today's date.
        assertEquals("预约时间不能在当前日期之前", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(screen, R.id.tvDate));
        ((EditText) screen.findViewById(R.id.etDetail)).setText("年会");
        click(screen, R.id.btnSubmit);
        // With a message typed but no tag chosen, the missing service is the refusal shown.
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());

        ((FlowTagLayout) screen.findViewById(R.id.ftlSercive)).getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.etDetail)).setText(" ");
        click(screen, R.id.btnSubmit);
        // A message of a single space counts as empty, so the message is checked after trimming.
        assertEquals("请输入约TA的内容", ShadowToast.getTextOfLatestToast());
        ((FlowTagLayout) screen.findViewById(R.id.ftlSercive)).getChildAt(0).performClick(); // taken back
        ((EditText) screen.findViewById(R.id.etDetail)).setText("年会");
        click(screen, R.id.btnSubmit);
        // A second click on the chosen tag clears the choice, so the missing-service refusal comes
        // back even though a message is present.
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        // Idling once more runs any posted request, so the empty booking list and the open screen
        // show that no submit went through.
        ShadowLooper.idleMainLooper();
        assertTrue(backend.artists.bookings.isEmpty());
        assertTrue(!screen.isFinishing());
    }
}
