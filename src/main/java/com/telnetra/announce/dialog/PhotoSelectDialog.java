package com.telnetra.announce.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Asks whether to take a photo or pick from the gallery. The answer comes to the activity's
 * onActivityResult: request 8 for the camera (the photo is at cameraUri), request 1 for the
 * gallery (file paths in the "select_result" string list).
 */
public class PhotoSelectDialog {

    /**
     * The caller's onActivityResult tells the two answers apart by these codes.
     */
    public static final int REQUEST_SELECT = 1;
    public static final int REQUEST_CAMERA = 8;

    /**
     * Media-store entry the camera writes the last photo to.
     */
    public static Uri cameraUri;

    public void show(Activity activity, String title) {
        showWithSelected(activity, title, null);
    }

    /**
     * The gallery result then starts with the already selected paths.
     */
    public void showWithSelected(final Activity activity, String title, final ArrayList<String> selected) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera, item 1 the gallery.
                if (which == 0) {
                    // An empty media-store entry is made before the camera runs; if no photo is
                    // taken it stays until deleteUri removes it.
                    cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    activity.startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(activity, PhotoPickActivity.class);
                    // selected may be null; the gallery result then holds only the new picks.
                    intent.putStringArrayListExtra(PhotoPickActivity.EXTRA_SELECTED, selected);
                    activity.startActivityForResult(intent, REQUEST_SELECT);
                }
            }
        }).show();
    }

    /**
     * Removes the media-store entry of a photo that was not taken.
     */
    public static void deleteUri(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
