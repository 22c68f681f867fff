/*
 * Republishes the PathConfig images folder path as a constant.
 */
package com.telnetra.library.screen;

import com.telnetra.library.util.PathConfig;

public class ScreenUtil {
    public static final String imageDir = PathConfig.imageDir;
}
