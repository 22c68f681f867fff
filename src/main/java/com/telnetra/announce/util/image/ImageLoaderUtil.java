package com.telnetra.announce.util.image;

/**
 * Same loaders as ImageLoader.
 */
public class ImageLoaderUtil extends ImageLoader {
}
