/*
 * Empty subclass that puts the ImageUtils and FileUtil statics under this name.
 */
package com.telnetra.library.screen;

public class ImageUtil extends ImageUtils {
}
