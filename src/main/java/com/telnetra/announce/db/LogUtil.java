package com.telnetra.announce.db;

import android.util.Log;

/**
 * Debug logging for the IM and user-data code.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // Calls Log.d directly, so these lines are logged in every build.
        Log.d(tag, msg);
    }
}
