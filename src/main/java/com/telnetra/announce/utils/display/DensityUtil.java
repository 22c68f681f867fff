package com.telnetra.announce.utils.display;

/**
 * Same conversions as util.display.DensityUtil.
 */
public class DensityUtil extends com.telnetra.announce.util.display.DensityUtil {
}
