/*
 * Decodes an image file at reduced resolution. getBitmap, decodeSampled and loadSampled all pass
 * straight to loadBitmap, so a change there reaches every caller.
 */
package com.telnetra.announce.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file scaled down by the given sample size (1 = full size, 2 = half, ...).
 */
public class BitmapUtils {

    public static Bitmap loadBitmap(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side shrinks by the sample size, so 4 on a 4000x3000 image gives 1000x750. Values
        // below 1 act as 1.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmap(String path, int sampleSize) {
        return loadBitmap(path, sampleSize);
    }

    public static Bitmap decodeSampled(String path, int sampleSize) {
        return loadBitmap(path, sampleSize);
    }

    public static Bitmap loadSampled(String path, int sampleSize) {
        return loadBitmap(path, sampleSize);
    }
}
