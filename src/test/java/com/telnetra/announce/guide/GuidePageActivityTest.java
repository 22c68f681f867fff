package com.telnetra.announce.guide;

import static org.junit.Assert.assertEquals;
import static testing.TestSupport.nextStarted;

import android.support.v4.view.ViewPager;

import com.telnetra.announce.R;
import com.telnetra.announce.loginreg.LoginActivity_v2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: "go" on the last guide page opens the login screen (jump 4). */
@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    @Test
    public void goOnTheLastPageOpensLogin() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        guide.findViewById(R.id.btn_go).performClick();
        assertEquals(LoginActivity_v2.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
