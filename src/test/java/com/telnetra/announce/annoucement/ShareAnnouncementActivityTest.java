/*
 * Drives the notice-publishing screen under Robolectric against the in-process backend, after a
 * user is signed in. open blocks until the artist type list has been requested and no dialog is
 * showing. After that, each picker or dialog a tap opens is the latest dialog, which is what pick
 * and confirm act on. tap idles the main looper after every click so queued work runs before the
 * next step. The main test submits a fee of only "." and checks nothing was sent, then submits
 * with 150. It then checks the notice the backend stored, the pay screen intent, and the library
 * row.
 */
package com.telnetra.announce.annoucement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.addr.HomeCityActivity;
import com.telnetra.announce.home.AnnouncementActivity;
import com.telnetra.announce.mine.MyWalletPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testing.TestSupport;

/** Publishing a notice: type, dates, count, sex and workplace are picked; the notice is listed and then paid for. */
@RunWith(RobolectricTestRunner.class)
public class ShareAnnouncementActivityTest {

    /**
     * Must be called after the user is signed in; later helpers assume the loading dialog has
     * closed, so the next dialog they read is the one their own tap opened.
     */
    static ShareAnnouncementActivity open(Backend backend) {
        ShareAnnouncementActivity publish = Robolectric.buildActivity(ShareAnnouncementActivity.class).setup().get();
        // Both conditions must hold: the type list request proves loading started, and a dialog
        // still showing would otherwise be taken by pick as the picker.
        TestSupport.waitUntil(() -> backend.lastSent("artist/getartisttype") != null && !ShadowDialog.getLatestDialog().isShowing());
        return publish;
    }

    /** Turns the shown options picker's first wheel to the row and confirms. */
    static void pick(int row) {
        // Only valid right after the tap that opens an options picker, since it reads whatever
        // dialog was shown last.
        Dialog picker = ShadowDialog.getLatestDialog();
        // row is passed straight to setValue, so it is the picker's value; find returns the first
        // visible NumberPicker in depth-first order, which is the first wheel.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(row);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** Confirms the shown date picker as it stands. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that returns the view itself when it matches and is VISIBLE, otherwise
     * the first match among its children in order, or null when none is found. A matching view
     * that is not visible is skipped, but its own children are still searched.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap, then the frame ButterKnife waits for before it takes the next one. */
    static void tap(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Without this idle, work the click posted would not have run, and the next click could be
        // dropped.
        ShadowLooper.idleMainLooper();
    }

    static void type(ShareAnnouncementActivity publish, int id, String text) {
        ((EditText) publish.findViewById(id)).setText(text);
    }

    @Test
    public void theNoticePublishedIsListedAndThenPaidFor() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Boss");
        // Past this point the form is ready and the type list has loaded, so the type picker
        // opened below has rows to pick from.
        ShareAnnouncementActivity publish = open(backend);
        type(publish, R.id.et_announce_name, "Stage play");
        tap(publish, R.id.tv_announce_type_content);
        pick(1); // 演员
        tap(publish, R.id.tv_announce_deadline_content);
        confirm();
        tap(publish, R.id.tv_announce_start_content);
        confirm();
        type(publish, R.id.et_announce_period, "3");
        tap(publish, R.id.tv_announce_count_content);
        pick(1); // 2 people
        tap(publish, R.id.tv_announce_sex_content);
        // The sex chooser is a support-library AlertDialog, unlike the date picker that confirm
        // casts to the platform AlertDialog.
        ListView sexes = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sexes.performItemClick(null, 2, 0); // 不限
        tap(publish, R.id.tv_workplaceCode);
        // The city screen is built from the intent the publish screen just started, so it receives
        // whatever extras publish put in it.
        HomeCityActivity city = Robolectric.buildActivity(HomeCityActivity.class, TestSupport.nextStarted(publish)).setup().get();
        ListView cities = (ListView) city.findViewById(R.id.mlistView);
        // City rows load asynchronously, so the click below waits until the adapter is set.
        TestSupport.waitUntil(() -> cities.getAdapter() != null);
        cities.performItemClick(null, 1, 0); // 广州市
        type(publish, R.id.et_announce_payment, ".");
        type(publish, R.id.et_announce_introduce, "Two days on stage");
        tap(publish, R.id.btn_submit); // a fee of only a dot is no number: refused, nothing sent
        assertEquals("请检查通过费用", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSent("notice/createnotice"));
        // The introduction is typed again before the second submit.
        type(publish, R.id.et_announce_payment, "150");
        type(publish, R.id.et_announce_introduce, "Two days on stage");
        // The form's displayed texts must show the picks: the type, the count with its leading
        // space, the sex and the city.
        assertTrue(TestSupport.texts(publish.getWindow().getDecorView()).containsAll(List.of("演员", " 2", "不限", "广州")));

        tap(publish, R.id.btn_submit);
        // Both the stored notice and the success toast are awaited, because the request completes
        // off the main thread.
        TestSupport.waitUntil(() -> !backend.notices.notices.isEmpty() && "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject notice = backend.notices.notices.get(0);
        assertEquals("Stage play", notice.getString("noticeTitle"));
        assertEquals("演员", notice.getString("artistTypeName"));
        assertEquals("440100", notice.getString("workplaceCode"));
        // "2" matches position 2 picked in the sex list.
        assertEquals("2", notice.getString("sex"));
        // "2" comes from pick(1) on the count picker, the row shown as 2 people.
        assertEquals("2", notice.getString("personNum"));
        Intent pay = TestSupport.nextStarted(publish);
        assertEquals(MyWalletPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals(notice.getString("noticeCode"), pay.getStringExtra("no_id"));
        // 300.0 equals the fee of 150 times the 2 people, formatted as a double.
        assertEquals("300.0", pay.getStringExtra("price"));

        // A fresh library screen must list the notice just published, with the fee per person
        // (150) rather than the total.
        AnnouncementActivity library = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = (RecyclerView) library.findViewById(R.id.tr_foot_list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list).containsAll(List.of("演员", "广州市", "不限", "Boss", "150")));
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedWithItsMessage() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Boss");
        ShareAnnouncementActivity publish = open(backend);
        // Period and fee are filled, but the title and dates are left empty.
        type(publish, R.id.et_announce_period, "3");
        type(publish, R.id.et_announce_payment, "150");
        tap(publish, R.id.btn_submit);
        // The title is checked first, so its message appears even though the deadline is also
        // empty.
        assertEquals("请输入通告主题", ShadowToast.getTextOfLatestToast());

        type(publish, R.id.et_announce_name, "Stage play");
        tap(publish, R.id.btn_submit);
        // With the title set, the next empty field, the deadline, is reported, which shows the
        // fields are checked in order.
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSent("notice/createnotice"));
    }
}
