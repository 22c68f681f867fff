/*
 * Offers DensityUtil's dp conversions under this class name, adding nothing.
 */
package frame.util.display;

public class DisplayUtil extends DensityUtil {
}
