package com.telnetra.announce;

import butterknife.internal.DebouncingOnClickListener;

import frame.app.BaseApplication;
import frame.jump.JumpManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs this in place of MApplication (its "Test" + name rule), in the tests and the
 * start command, to mend two things of the host between tests:
 * - the support library's resources wrapper looks drawable classes up through the JVM's system
 *   class loader, outside Robolectric's sandbox, so a ProgressBar's spinner fails to load; loading
 *   it once with the application's own resources caches its constructor for every later screen;
 * - the screen that jumps start from is a static field, so a screen of an earlier test would stay
 *   "current" and swallow the jumps of the next one;
 * - ButterKnife's click guard is a static flag that a click leaves off until the main looper runs
 *   again, so a test that ends right after a click would swallow the next test's first click.
 */
public class TestMApplication extends MApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        getDrawable(getResources().getIdentifier("progress_medium_material", "drawable", "android"));
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        BaseApplication.currentActivity = null;
        JumpManager.getInstance().clearAll();
    }
}
