/*
 * Offers DensityUtil's dp conversions under this class name, adding nothing.
 */
package frame.util.dimen;

import frame.util.display.DensityUtil;

public class DimenUtil extends DensityUtil {
}
