package com.telnetra.announce.util.view;

/**
 * Same conversions as util.display.DensityUtil.
 */
public class DensityUtil extends com.telnetra.announce.util.display.DensityUtil {
}
