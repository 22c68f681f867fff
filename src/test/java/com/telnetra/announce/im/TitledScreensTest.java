/*
 * Opens the appeal screen through JumpManager and checks which activity was started, then builds
 * that screen from the same intent. The payment screen is built directly. Both are checked for the
 * same header: a title in tvTitle and a visible ivLeft button.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnetra.announce.R;

import frame.jump.JumpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The titled screens: the appeal (jump 58) and the payment screen show their titles with a back button. */
@RunWith(RobolectricTestRunner.class)
public class TitledScreensTest {

    @Test
    public void appealAndPayShowTheirTitles() {
        JumpManager.getInstance().jump(58, null);
        // jump starts the activity from the application context, so the intent is read from the
        // application's shadow rather than from an activity.
        Intent jumped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppealActivity.class.getName(), jumped.getComponent().getClassName());
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class, jumped).setup().get();
        assertEquals("发起申诉", ((TextView) appeal.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, appeal.findViewById(R.id.ivLeft).getVisibility());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        assertEquals("付款", ((TextView) pay.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ivLeft).getVisibility());
    }
}
