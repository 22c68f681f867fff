/*
 * Writes messages at error level under tag OkHttp only when debugEnabled is true.
 */
package com.zhy.http.okhttp.util;

import android.util.Log;

public class Logger
{
    private static boolean debugEnabled = false;

    public static void log(String mess)
    {
        if (debugEnabled)
            Log.e("OkHttp", mess);
    }

}
