package com.telnetra.announce.helper.image;

/**
 * Same loaders as util.image.ImageLoader.
 */
public class ImageLoader extends com.telnetra.announce.util.image.ImageLoader {
}
