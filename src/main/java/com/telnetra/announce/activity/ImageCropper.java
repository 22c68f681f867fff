package com.telnetra.announce.activity;

/**
 * {@link UriPathHelper} under the name the profile screens use for the picked image's path.
 */
public class ImageCropper extends UriPathHelper {

    /**
     * Its own instance, separate from UriPathHelper.getInstance(); both resolve paths alike.
     */
    private static final ImageCropper instance = new ImageCropper();

    public static ImageCropper getInstance() {
        return instance;
    }
}
