package com.telnetra.announce.base;

import frame.app.BaseApplication;

/**
 * Closes every open screen (e.g. on log-out).
 */
public class ActivityRegistry {

    public static void finishAll() {
        // Closes every screen that BaseActivity added to the application list and has not yet
        // removed.
        BaseApplication.finishAllActivities();
    }
}
