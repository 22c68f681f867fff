package com.telnetra.library.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.telnetra.library.camera.CameraLauncher;

/**
 * Asks camera or gallery. Camera: the listener gets the photo's file path, then the camera starts
 * (result request 666). Gallery: the system picker starts (result request 256, the image's Uri
 * in the result data).
 */
public class PhotoPicker {
    public static final int REQUEST_GALLERY = 256;

    public interface PickListener {
        void onImageSelected(String path);
    }

    private PickListener listener;

    public void setListener(PickListener listener) {
        this.listener = listener;
    }

    public void start(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera and item 1 is the gallery.
                        if (which == 0) {
                            String path = new CameraLauncher().launch(activity);
                            if (listener != null) {
                                // The listener is called right after the camera starts, before the
                                // photo exists. Read the file once the REQUEST_CAMERA result
                                // arrives.
                                listener.onImageSelected(path);
                            }
                        } else {
                            // The listener is not called for the gallery. The activity reads the
                            // image Uri in onActivityResult for REQUEST_GALLERY.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                })
                .show();
    }

    /**
     * Same as start.
     */
    public void pick(Activity activity) {
        start(activity);
    }
}
