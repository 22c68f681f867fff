/*
 * Adapts the base picker's path callback to PhotoPathListener. show calls start, just as the base
 * pick does.
 */
package com.telnetra.library.picker;

import android.app.Activity;

public class PhotoPicker extends com.telnetra.library.photo.PhotoPicker {

    public interface PhotoPathListener {
        void onPhotoPath(String path);
    }

    public void setPathListener(final PhotoPathListener listener) {
        // Only the camera choice reaches this, passing the file path before the camera has written
        // the photo.
        setListener(new PickListener() {
            @Override
            public void onImageSelected(String path) {
                listener.onPhotoPath(path);
            }
        });
    }

    public void show(Activity activity) {
        start(activity);
    }
}
