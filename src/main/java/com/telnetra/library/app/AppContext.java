package com.telnetra.library.app;

import android.content.Context;

/**
 * Holds the application context for the library helpers. The Application sets it in onCreate.
 */
public class AppContext {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context, so no activity is held. Null until init runs.
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
