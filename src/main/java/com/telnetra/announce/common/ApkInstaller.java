package com.telnetra.announce.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import frame.app.BaseApplication;

/**
 * Acts on the app-update dialog. forcedUpdate "1" means this version must not stay in use; any
 * other value means the update may be put off.
 */
public class ApkInstaller {

    /**
     * Hands the APK URL to the system, which downloads it and offers the install.
     */
    public static void startUpdate(Activity activity, String url, String forcedUpdate, DialogInterface dialog) {
        // The dialog is closed before the system screen takes over.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // A forced update closes all screens right after the download is handed off, so the old
        // version cannot stay in use.
        closeIfForced(forcedUpdate);
    }

    public static void postponeUpdate(String forcedUpdate) {
        closeIfForced(forcedUpdate);
    }

    private static void closeIfForced(String forcedUpdate) {
        // Compared as text; null or any value other than "1" leaves the app open.
        if ("1".equals(forcedUpdate)) {
            BaseApplication.finishAllActivities();
        }
    }
}
