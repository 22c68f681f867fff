package com.telnetra.library.util;

import com.telnetra.library.app.AppContext;

import java.io.File;

public class PathConfig {
    /**
     * Folder for saved and taken pictures, in the app's external files folder.
     */
    public static final String imageDir = new File(AppContext.getContext().getExternalFilesDir(null), "images").getPath();
}
