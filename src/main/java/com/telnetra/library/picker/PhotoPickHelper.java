/*
 * Adapts the picker's path callback to OnPhotoTakenListener. show only calls start.
 */
package com.telnetra.library.picker;

import android.app.Activity;

public class PhotoPickHelper extends com.telnetra.library.photo.PhotoPicker {

    public interface OnPhotoTakenListener {
        void onPhotoTaken(String photoPath);
    }

    public void setOnPhotoTakenListener(final OnPhotoTakenListener listener) {
        // The base keeps one listener, so this replaces any set before. Only the camera choice
        // calls it, with the path before the photo is written.
        setListener(new PickListener() {
            @Override
            public void onImageSelected(String path) {
                listener.onPhotoTaken(path);
            }
        });
    }

    public void show(Activity activity) {
        start(activity);
    }
}
