package com.telnetra.announce.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's Uri: a file Uri's own path, or the data column the
 * content provider answers.
 */
public class UriPathHelper {

    private static final UriPathHelper instance = new UriPathHelper();

    public static UriPathHelper getInstance() {
        return instance;
    }

    /**
     * Returns null when the provider gives no cursor or no row, so callers must handle null.
     */
    public String getPath(Context context, Uri uri) {
        // A file Uri carries its path itself; every other scheme is asked through the content
        // resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and the cursor is closed on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
