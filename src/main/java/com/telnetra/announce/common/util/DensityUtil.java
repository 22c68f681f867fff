package com.telnetra.announce.common.util;

/**
 * Same conversions as util.display.DensityUtil.
 */
public class DensityUtil extends com.telnetra.announce.util.display.DensityUtil {
}
