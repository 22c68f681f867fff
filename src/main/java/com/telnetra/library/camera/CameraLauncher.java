package com.telnetra.library.camera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.telnetra.library.screen.ImageUtils;
import com.telnetra.library.util.PathConfig;

import java.io.File;

public class CameraLauncher {
    /**
     * Request code of the camera; the photo is in the file whose path launch returned.
     */
    public static final int REQUEST_CAMERA = 666;

    /**
     * Starts the camera to take a photo into a new file under the image folder; returns its path.
     */
    public String launch(Activity activity) {
        File file = new File(PathConfig.imageDir, System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, ImageUtils.FILE_PROVIDER, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return file.getPath();
    }
}
