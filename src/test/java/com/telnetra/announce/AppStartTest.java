package com.telnetra.announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnetra.announce.guide.GuidePageActivity;

import frame.jump.RouteTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application fills the route table, and the launcher shows the three guide pages. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsThreeGuidePagesAndGoOnlyOnTheLast() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
        assertEquals("com.telnetra.announce.h5.H5Activity", RouteTable.getClassNameById(46));

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View go = guide.findViewById(R.id.btn_go);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, go.getVisibility());
    }
}
