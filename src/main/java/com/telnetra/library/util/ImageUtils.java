/*
 * Inherits the screen image helpers and adds startCrop, which opens the same crop screen as
 * cropImage.
 */
package com.telnetra.library.util;

import android.app.Activity;

public class ImageUtils extends com.telnetra.library.screen.ImageUtils {

    public static void startCrop(Activity activity, String path, int width, int height) {
        cropImage(activity, path, width, height);
    }
}
