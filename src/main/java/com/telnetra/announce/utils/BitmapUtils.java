package com.telnetra.announce.utils;

/**
 * Same decoding as util.BitmapUtils.
 */
public class BitmapUtils extends com.telnetra.announce.util.BitmapUtils {
}
