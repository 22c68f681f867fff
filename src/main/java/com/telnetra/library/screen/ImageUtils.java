package com.telnetra.library.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ImageUtils extends FileUtil {
    /**
     * Request code of the crop; its result carries the cropped Bitmap in the "data" extra.
     */
    public static final int REQUEST_CROP = 65535;

    /**
     * Authority of the app's FileProvider, through which other apps are handed its files.
     */
    public static final String FILE_PROVIDER = "com.telnetra.announce.fileprovider";

    /**
     * Opens the system crop screen on the image file, cropping to width x height. The file goes as
     * a content URI that the crop may read, as Android 7 and later allow no file URI.
     */
    public static void cropImage(Activity activity, String path, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(activity, FILE_PROVIDER, new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * A bitmap without a known config can't be compressed; such a bitmap is copied as ARGB_8888.
     */
    public static Bitmap ensureConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
