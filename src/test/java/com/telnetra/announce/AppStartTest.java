/*
 * Checks the app's start under Robolectric: the application object is MApplication and has filled
 * the route table and the server config; the guide screen pages through three pages, shows its go
 * button only on the last one, and the go button starts the login screen.
 */
package com.telnetra.announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.nextStarted;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnetra.announce.guide.GuidePageActivity;
import com.telnetra.announce.loginreg.LoginActivity_v2;

import frame.app.App;
import frame.jump.RouteTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application fills the route table, the launcher shows the three guide pages, and "go" on the last opens login (jump 4). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsThreeGuidePagesAndGoOnTheLastOpensLogin() {
        // Robolectric builds the manifest's application before the test runs, so these checks see
        // what its start-up set: route id 46 mapped to the H5 activity, and the base URL taken
        // from the online host string.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
        assertEquals("com.telnetra.announce.h5.H5Activity", RouteTable.getClassNameById(46));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.online_api_base_host), App.serverConfig.getBaseUrl());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View go = guide.findViewById(R.id.btn_go);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, go.getVisibility());
        // The go button starts invisible on page 0 and must follow the page in both directions: it
        // becomes visible at index 2 and is hidden again on going back to 1.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, go.getVisibility());
        pager.setCurrentItem(2);
        go.performClick();
        assertEquals(LoginActivity_v2.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
