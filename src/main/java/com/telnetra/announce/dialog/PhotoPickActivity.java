/*
 * Starts the system image picker on first creation, then copies each chosen image into the cache
 * directory and finishes with the prior selection plus the new absolute paths. A cancelled pick
 * returns RESULT_CANCELED.
 */
package com.telnetra.announce.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gallery step of PhotoSelectDialog: lets the system picker choose images, copies them to files
 * and returns their paths, after any already selected ones, as "select_result".
 */
public class PhotoPickActivity extends Activity {

    public static final String EXTRA_SELECTED = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the picker is already open and its result
        // still arrives, so launching again would open a second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, PhotoSelectDialog.REQUEST_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData and a single pick as getData; with neither, only the
        // prior selection is returned.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            paths.addAll(selected);
        }
        for (Uri uri : uris) {
            // paths.size() keeps names apart within one millisecond: with 2 prior paths the copies
            // become pick_<ms>_2.jpg, then pick_<ms>_3.jpg.
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Added only after a full copy, so a failed image adds no path.
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                // An image that cannot be read is left out.
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
