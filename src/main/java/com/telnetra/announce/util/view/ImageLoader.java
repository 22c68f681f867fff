package com.telnetra.announce.util.view;

/**
 * Same loaders as util.image.ImageLoader.
 */
public class ImageLoader extends com.telnetra.announce.util.image.ImageLoader {
}
