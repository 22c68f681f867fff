/*
 * Every string loader ends in loadImage, which has Glide fill the view with a center-cropped
 * image. The two-argument forms take the Context from the view. loadFile and loadResource call
 * Glide directly: loadFile loads a File built from the path, also center-cropped, and loadResource
 * loads a resource id with no crop. The empty subclasses in other packages inherit all of these,
 * so a change here applies to them too.
 */
package com.telnetra.announce.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide image loading into an ImageView; the other ImageLoader classes of the app extend this
 * one. The load methods differ only in name, as the screens call them.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        // Glide ties the request to the given context. centerCrop scales the image to cover the
        // view, keeping its aspect ratio, and trims what overflows.
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadHead(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadHeadImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadArtistImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadGridImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /**
     * Passes the path as a string, unlike loadFile, which wraps it in a File.
     */
    public static void loadLocalImage(Context context, String path, ImageView view) {
        loadImage(context, path, view);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void display(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /**
     * Takes the view's own context, so callers without a Context can still load.
     */
    public static void displayImage(String url, ImageView view) {
        loadImage(view.getContext(), url, view);
    }

    public static void display(String url, ImageView view) {
        displayImage(url, view);
    }

    public static void loadFile(String path, ImageView view) {
        Glide.with(view.getContext()).load(new File(path)).centerCrop().into(view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        // No centerCrop here, so the view's own scale type decides the fit.
        Glide.with(context).load(resId).into(view);
    }
}
