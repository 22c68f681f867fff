package com.telnetra.library.screen;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bitmap to path as JPEG (jpeg true) or PNG, making the folder if needed.
     */
    public static void saveBitmap(String path, Bitmap bitmap, boolean jpeg) {
        File file = new File(path);
        // path must have a parent folder; getParentFile is null otherwise.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failure is only logged; the caller is not told.
            e.printStackTrace();
        }
    }
}
