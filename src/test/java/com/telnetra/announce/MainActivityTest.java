/*
 * Builds the main screen and looks up each of the four tabs by its full class-name tag. For each
 * tab it records the label and checks that the content intent names an activity the package
 * manager knows. It then checks the order of the labels, and that switching to the fourth tab
 * makes that tab's class name the current tag.
 */
package com.telnetra.announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen (jump 11) has the four tabs, each hosting its screen by class name.
 * Robolectric's TabHost does not start tab content, so the tabs' intents are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsHomeNoticesDiscoverAndMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        ShadowTabHost shadow = Shadows.shadowOf(tabs);
        List<String> labels = new ArrayList<>();
        List<String> screens = new ArrayList<>();
        for (String tag : new String[]{"home.RecommendActivity_v2", "annoucement.AnnoucementActivity",
                "dynamic.DynamicActivity", "mine.MineActivity_v2"}) {
            TabHost.TabSpec spec = shadow.getSpecByTag("com.telnetra.announce." + tag);
            labels.add(Shadows.shadowOf(spec).getIndicatorLabel());
            Intent intent = Shadows.shadowOf(spec).getContentAsIntent();
            // getActivityInfo throws when the component is not declared, which is why the test
            // method declares throws Exception.
            assertNotNull(main.getPackageManager().getActivityInfo(intent.getComponent(), 0));
            screens.add(intent.getComponent().getClassName());
        }
        assertEquals(List.of("首页", "通告", "发现", "我的"), labels);
        // Index 3 is the fourth tag of the loop, so the current tag must equal the class name
        // recorded for it.
        tabs.setCurrentTab(3);
        assertEquals(screens.get(3), tabs.getCurrentTabTag());
    }
}
