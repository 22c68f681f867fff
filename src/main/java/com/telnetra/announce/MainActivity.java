package com.telnetra.announce;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import frame.app.BaseApplication;

/**
 * Main screen (jump 11): hosts the tab screens, each started by class name when its tab is first
 * chosen (the first tab at once).
 */
public class MainActivity extends ActivityGroup {

    /** Label and screen of each tab: home, notices, discover, mine. */
    private static final String[][] TABS = {
            {"首页", "com.telnetra.announce.home.RecommendActivity_v2"},
            {"通告", "com.telnetra.announce.annoucement.AnnoucementActivity"},
            {"发现", "com.telnetra.announce.dynamic.DynamicActivity"},
            {"我的", "com.telnetra.announce.mine.MineActivity_v2"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered like the app's other screens, so that logging out closes it.
        BaseApplication.addActivity(this);
        setContentView(R.layout.activity_main);
        // The layout must contain android.R.id.tabhost, and setup() with the local activity
        // manager must run before tabs that start activities are added.
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(getLocalActivityManager());
        for (String[] tab : TABS) {
            // Each tab's tag is its class name, so all four must stay distinct. A class name is
            // only checked when its tab is first started.
            tabHost.addTab(tabHost.newTabSpec(tab[1]).setIndicator(tab[0])
                    .setContent(new Intent().setClassName(this, tab[1])));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, mirroring the registration in onCreate.
        BaseApplication.removeActivity(this);
        super.onDestroy();
    }
}
