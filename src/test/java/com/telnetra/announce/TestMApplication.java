package com.telnetra.announce;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import frame.app.BaseApplication;
import frame.jump.JumpManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs this in place of MApplication (its "Test" + name rule), in the tests and the
 * start command, to mend these things of the host between tests:
 * - https clients keep the trust store they first read, so the backend stand-in, which makes its
 *   certificate into that store, starts before the app can make one;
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
        Backend.start();
        super.onCreate();
        // The returned drawable is not used; the call only primes the constructor cache.
        getDrawable(getResources().getIdentifier("progress_medium_material", "drawable", "android"));
        // Re-enables clicks even if the previous test ended inside the guard window.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Runs at every test's application start, so each test begins with no current screen and a
        // cleared JumpManager.
        BaseApplication.currentActivity = null;
        JumpManager.getInstance().clearAll();
    }
}
