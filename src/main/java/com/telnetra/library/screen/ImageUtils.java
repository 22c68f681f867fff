package com.telnetra.library.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class ImageUtils extends FileUtil {
    /**
     * Request code of the crop; its result carries the cropped Bitmap in the "data" extra.
     */
    public static final int REQUEST_CROP = 65535;

    /**
     * Opens the system crop screen on the image file, cropping to width x height.
     */
    public static void cropImage(Activity activity, String path, int width, int height) {
        // Both the aspect ratio and the output size come from width and height: 200 x 100 gives a
        // 2:1 crop of 200 x 100 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // The result carries the picture itself, not a file.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * A bitmap without a known config can't be compressed; such a bitmap is copied as ARGB_8888.
     */
    public static Bitmap ensureConfig(Bitmap bitmap) {
        // A bitmap with a config is returned as the same object; the copy is immutable.
        return bitmap.getConfig() != null ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
